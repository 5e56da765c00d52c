/*
 * Mirrors the servlet container's session lifecycle into the SessionStore component, registering
 * each newly created HTTP session and removing each destroyed one, so the store can later look
 * sessions up by ID.
 */
package nl.dalmetor.magnolia.module.keycloak.session;

import info.magnolia.objectfactory.Components;

import javax.servlet.annotation.WebListener;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * The annotation lets the servlet container discover and register this listener itself.
 */
@WebListener
public class KeycloakSessionListener implements HttpSessionListener {
    @Override
    public void sessionCreated(final HttpSessionEvent se) {
        final HttpSession session = se.getSession();
        // The store is fetched from the component provider on each event rather than kept in a
        // field.
        Components.getComponent(SessionStore.class).addSession(session);
    }

    @Override
    public void sessionDestroyed(final HttpSessionEvent se) {
        final HttpSession session = se.getSession();
        Components.getComponent(SessionStore.class).removeSession(session);
    }

}
