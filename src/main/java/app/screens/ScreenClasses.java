/*
 * Holds the login and main activity classes as shared constants for code that needs to refer to
 * them.
 */
package app.screens;

import pl.fenteto.innompa.module.core.ui.login.LoginActivity;
import pl.fenteto.innompa.module.core.ui.main.MainActivity;

public final class ScreenClasses {
    public static final Class<?> LOGIN_ACTIVITY_CLASS = LoginActivity.class;
    public static final Class<?> MAIN_ACTIVITY_CLASS = MainActivity.class;
}
