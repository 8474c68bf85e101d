/*
 * Contract the generated component implements to bind a ChangePasswordActivity.
 */
package app.ui.focus;

import pl.fenteto.innompa.module.core.ui.change_password.ChangePasswordActivity;

public interface ChangePasswordBinder {
    void onChangePasswordScreen(ChangePasswordActivity activity);
}
