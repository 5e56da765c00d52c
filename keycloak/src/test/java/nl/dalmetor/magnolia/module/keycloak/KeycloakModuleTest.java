/*
 * Exercises the module's login through the magnolia JAAS chain and its tracking of HTTP sessions.
 * Components is one static registry shared by every test, so each test registers the components it
 * needs first, and the first test leaves its last SecuritySupport in place.
 */
package nl.dalmetor.magnolia.module.keycloak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import info.magnolia.cms.security.SecuritySupport;
import info.magnolia.objectfactory.Components;

import java.lang.reflect.Proxy;
import java.util.List;

import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;

import nl.dalmetor.magnolia.module.keycloak.session.DefaultSessionStore;
import nl.dalmetor.magnolia.module.keycloak.session.KeycloakSessionListener;
import nl.dalmetor.magnolia.module.keycloak.session.SessionStore;
import org.junit.Test;

public class KeycloakModuleTest {

    @Test
    public void signsInAndRefusesUnknownRealmOrUser() throws LoginException {
        // A known realm yields the user's name, then the realm, then each group and each role in
        // argument order.
        assertEquals(List.of("alice", "public", "editors", "authors", "superuser", "reader"),
                KeycloakLoginExample.login("alice", "public", "editors,authors", "superuser,reader"));
        // admin is not public, so the registered SecuritySupport returns no UserManager and the
        // login fails.
        final LoginException e = assertThrows(LoginException.class,
                () -> KeycloakLoginExample.login("alice", "admin", "editors", "superuser"));
        assertTrue(e.getMessage().contains("No UserManager found for realm admin"));
        // Every realm now has a UserManager, but it finds no user for any name.
        Components.setComponent(SecuritySupport.class, realm -> name -> null);
        // The empty handler never sets a name, so the module looks up a null name, which gives the
        // null in the message.
        assertEquals("User not found: null", assertThrows(LoginException.class,
                () -> new LoginContext("magnolia", callbacks -> { }).login()).getMessage());
    }

    @Test
    public void tracksCreatedAndDestroyedSessions() {
        final SessionStore store = new DefaultSessionStore();
        // The listener is never handed the store, so it has to find this one through Components.
        Components.setComponent(SessionStore.class, store);
        final KeycloakSessionListener listener = new KeycloakSessionListener();
        final HttpSession first = session("one");
        final HttpSession second = session("two");
        listener.sessionCreated(new HttpSessionEvent(first));
        listener.sessionCreated(new HttpSessionEvent(second));
        assertSame(first, store.getSession("one"));
        listener.sessionDestroyed(new HttpSessionEvent(first));
        assertNull(store.getSession("one"));
        assertSame(second, store.getSession("two"));
    }

    /**
     * The proxy answers getId with the given ID and null for every other method; a method with a
     * primitive result, such as hashCode, would throw NullPointerException.
     */
    private static HttpSession session(final String id) {
        return (HttpSession) Proxy.newProxyInstance(HttpSession.class.getClassLoader(), new Class<?>[] {HttpSession.class},
                (proxy, method, args) -> "getId".equals(method.getName()) ? id : null);
    }
}
