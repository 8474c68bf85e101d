/*
 * Base for ChangePasswordActivity that binds it once through the generated component when
 * ChangePasswordCallback reports that a context is available.
 */
package app.ui.focus;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.change_password.ChangePasswordActivity;

public abstract class ChangePasswordActivityBase extends MainActivity2 {

    public boolean handled = false;

    public ChangePasswordActivityBase() {
        addOnContextAvailableListener(new ChangePasswordCallback(this));
    }

    @Override
    public final void inject() {
        // The handled flag prevents a second binding. The casts below require a
        // ChangePasswordBinder component and a ChangePasswordActivity instance.
        if (!handled) {
            handled = true;
            ((ChangePasswordBinder) generatedComponent()).onChangePasswordScreen((ChangePasswordActivity) this);
        }
    }
}
