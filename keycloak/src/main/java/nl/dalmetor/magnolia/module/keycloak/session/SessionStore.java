package nl.dalmetor.magnolia.module.keycloak.session;

import javax.servlet.http.HttpSession;

/**
 * Maps session IDs to the live sessions that the listener has registered.
 */
public interface SessionStore {

    // adds the session when tracking session invalidation
    void addSession(HttpSession session);

    // remove the session when it's invalidated
    void removeSession(HttpSession session);

    // get the session with a particular ID
    HttpSession getSession(String id);
}
