// Stand-in for Magnolia CMS's class of this name.
package info.magnolia.jaas.sp;

import info.magnolia.cms.security.User;

public interface UserAwareLoginModule {

    User getUser();
}
