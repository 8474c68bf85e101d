/*
 * Base for LoginActivity. Its constructor registers a context-available listener so that inject
 * runs once a context exists, and the injected flag makes any later call to inject do nothing.
 */
package app.login;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.login.LoginActivity;

public abstract class LoginActivityBase extends MainActivity2 {
    public boolean injected = false;

    public LoginActivityBase() {
        addOnContextAvailableListener(new LoginInjectionCallback(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((LoginInjector) generatedComponent()).injectLoginActivity((LoginActivity) this);
        }
    }
}
