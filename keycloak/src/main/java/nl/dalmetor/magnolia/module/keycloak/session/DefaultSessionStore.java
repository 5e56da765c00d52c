/*
 * In-memory registry of live sessions: add and remove both key a session by its ID, and a lookup
 * by ID returns the stored session or null.
 */
package nl.dalmetor.magnolia.module.keycloak.session;

import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpSession;

/**
 * Keeps the live sessions in a concurrent map keyed by session ID.
 */
public class DefaultSessionStore implements SessionStore {
    private final ConcurrentHashMap<String, HttpSession> sessions = new ConcurrentHashMap<>();

    @Override
    public void addSession(final HttpSession session) {
        // A later session with the same ID replaces the earlier one.
        sessions.put(session.getId(), session);
    }

    @Override
    public void removeSession(final HttpSession session) {
        // Removes whatever session now holds that ID, even if it is a different object.
        sessions.remove(session.getId());
    }

    @Override
    public HttpSession getSession(final String id) {
        return sessions.get(id);
    }
}
