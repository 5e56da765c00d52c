// Stand-in for Magnolia CMS's class of this name.
package info.magnolia.voting.voters;

/**
 * Empty here; Magnolia's VoterSet holds voters.
 */
public class VoterSet<T> {
}
