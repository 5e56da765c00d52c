// Stand-in for Magnolia CMS's class of this name.
package info.magnolia.jaas.sp;

import java.security.Principal;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

public abstract class AbstractLoginModule implements LoginModule {
    protected Subject subject;
    protected Principal realm;
    protected String name;
    private CallbackHandler callbackHandler;

    @Override
    public void initialize(Subject subject, CallbackHandler callbackHandler, Map<String, ?> sharedState, Map<String, ?> options) {
        this.subject = subject;
        this.callbackHandler = callbackHandler;
    }

    @Override
    public boolean login() throws LoginException {
        // Asks only for a name and a realm, taking the realm through a plain NameCallback;
        // Magnolia's module also asks for a password and uses its own realm callback.
        NameCallback nameCallback = new NameCallback("name");
        NameCallback realmCallback = new NameCallback("realm");
        try {
            callbackHandler.handle(new Callback[] {nameCallback, realmCallback});
        } catch (Exception e) {
            throw new LoginException(e.toString());
        }
        name = nameCallback.getName();
        realm = realmCallback::getName;
        validateUser();
        return true;
    }

    @Override
    public boolean commit() throws LoginException {
        setEntity();
        setACL();
        return true;
    }

    @Override
    public boolean abort() {
        return true;
    }

    @Override
    public boolean logout() {
        return true;
    }

    public abstract void validateUser() throws LoginException;

    public abstract void setEntity();

    public abstract void setACL();

    protected void addGroupName(String group) {
        subject.getPrincipals().add(() -> group);
    }

    protected void addRoleName(String role) {
        subject.getPrincipals().add(() -> role);
    }
}
