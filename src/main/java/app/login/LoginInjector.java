/*
 * Injection entry point that fills the dependencies of a LoginActivity.
 */
package app.login;

import pl.fenteto.innompa.module.core.ui.login.LoginActivity;

public interface LoginInjector {
    void injectLoginActivity(LoginActivity loginActivity);
}
