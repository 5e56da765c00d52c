// Stand-in for Magnolia CMS's class of this name.
package info.magnolia.cms.security;

import java.security.Principal;

/**
 * Only groups and roles here; Magnolia's User declares many more methods.
 */
public interface User extends Principal {

    String[] getAllGroups();

    String[] getAllRoles();
}
