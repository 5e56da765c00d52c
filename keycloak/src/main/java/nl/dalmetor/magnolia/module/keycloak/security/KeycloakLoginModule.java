/*
 * A JAAS login module that checks that the login name exists in the Magnolia user manager for the
 * module's realm. If so, it gives the subject the user and realm as principals plus all the user's
 * groups and roles.
 */
package nl.dalmetor.magnolia.module.keycloak.security;

import info.magnolia.cms.security.SecuritySupport;
import info.magnolia.cms.security.User;
import info.magnolia.cms.security.UserManager;
import info.magnolia.jaas.sp.AbstractLoginModule;
import info.magnolia.jaas.sp.UserAwareLoginModule;
import info.magnolia.objectfactory.Components;

import javax.security.auth.login.LoginException;

public class KeycloakLoginModule extends AbstractLoginModule implements UserAwareLoginModule {

    private User user;

    public KeycloakLoginModule() {
    }

    @Override
    public void validateUser() throws LoginException {
        // getUser performs the realm lookup, so an unknown name fails here with a LoginException.
        if (getUser() == null) {
            throw new LoginException("User not found: " + name);
        }
    }

    @Override
    public void setACL() {
        /* not required */
    }

    @Override
    public void setEntity() {
        // Relies on getUser returning non-null, as checked in validateUser.
        this.subject.getPrincipals().add(getUser());
        this.subject.getPrincipals().add(this.realm);
        final String[] groups = this.getUser().getAllGroups();
        for (String group : groups) {
            this.addGroupName(group);
        }

        final String[] roles = this.getUser().getAllRoles();
        for (String role : roles) {
            this.addRoleName(role);
        }
    }

    @Override
    public User getUser() {
        // Only a found user is cached; a null result leaves the field empty, so the next call
        // repeats the lookup.
        if (this.user == null) {
            UserManager um = Components.getComponent(SecuritySupport.class).getUserManager(this.realm.getName());
            if (um == null) {
                // An unknown realm gives an unchecked exception, not a LoginException.
                throw new IllegalArgumentException(String.format("No UserManager found for realm %s", this.realm.getName()));
            }
            this.user = um.getUser(name);
        }
        return this.user;

    }
}
