// Stand-in for Magnolia CMS's class of this name.
package info.magnolia.cms.security;

/**
 * Only one method, unlike Magnolia's interface, which has many.
 */
public interface SecuritySupport {

    UserManager getUserManager(String realmName);
}
