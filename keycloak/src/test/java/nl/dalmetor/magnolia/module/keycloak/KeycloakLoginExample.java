/*
 * Runs a JAAS login through the chain named magnolia for a made-up user and returns the names of
 * the principals it produces. login builds the user from the arguments, registers a
 * SecuritySupport that hands that user out only for the public realm, points JAAS at the
 * jaas.config resource, then logs in. All four arguments are needed, or an
 * ArrayIndexOutOfBoundsException follows.
 */
package nl.dalmetor.magnolia.module.keycloak;

import info.magnolia.cms.security.SecuritySupport;
import info.magnolia.cms.security.User;
import info.magnolia.objectfactory.Components;

import java.security.Principal;
import java.util.List;

import javax.security.auth.callback.NameCallback;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import nl.dalmetor.magnolia.module.keycloak.config.KeycloakConfiguration;

/**
 * Does Magnolia's part and signs in. Arguments: name, realm, groups, roles (comma-separated).
 */
public class KeycloakLoginExample {

    public static void main(final String[] args) throws LoginException {
        login(args).forEach(System.out::println);
    }

    static List<String> login(final String... args) throws LoginException {
        final KeycloakConfiguration configuration = new KeycloakConfiguration();
        configuration.setJaasChain("magnolia");
        final User user = new User() {
            @Override
            public String getName() {
                return args[0];
            }

            @Override
            public String[] getAllGroups() {
                return args[2].split(",");
            }

            @Override
            public String[] getAllRoles() {
                return args[3].split(",");
            }
        };
        // Any realm but public gets a null UserManager; in public, every name asked for maps to
        // this same user.
        Components.setComponent(SecuritySupport.class, realm -> "public".equals(realm) ? name -> user : null);
        // Has to be set before the LoginContext below is built, because JAAS reads its login
        // configuration from this property.
        System.setProperty("java.security.auth.login.config", KeycloakLoginExample.class.getResource("/jaas.config").toString());
        // Fills the callbacks by position, the name first and the realm second, so the login
        // module has to ask in that order; any other callback type fails the cast.
        final LoginContext context = new LoginContext(configuration.getJaasChain(), callbacks -> {
            ((NameCallback) callbacks[0]).setName(args[0]);
            ((NameCallback) callbacks[1]).setName(args[1]);
        });
        context.login();
        // For alice, public, editors,authors, superuser,reader the result is alice, public,
        // editors, authors, superuser, reader.
        return context.getSubject().getPrincipals().stream().map(Principal::getName).toList();
    }
}
