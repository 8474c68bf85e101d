/*
 * Zero-argument callback that closes a bottom dialog if the activity is at least started. It then
 * logs out through the activity's AuthFlowManager and finishes the activity.
 */
package app.login;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function0;

import app.auth.AuthFlowManager;

import app.bottomdialog.BottomDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import pl.fenteto.innompa.module.core.ui.login.LoginActivity;

public final class LoginLogoutAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoginActivity $activity;
    public final BottomDialogFragment $dialog;

    public LoginLogoutAction(LoginActivity loginActivity, BottomDialogFragment bottomDialogFragment) {
        super(0);
        this.$activity = loginActivity;
        this.$dialog = bottomDialogFragment;
    }

    @Override // Function0
    public final Unit invoke() {
        // Dismissal is skipped once the activity has dropped below STARTED, for example after
        // onStop, when fragment state may already be saved.
        if (this.$activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            this.$dialog.dismiss();
        }
        AuthFlowManager authFlowManager = this.$activity.appAuthCustomTabs;
        // Logout and finish run whether or not the dialog was dismissed; a null appAuthCustomTabs
        // throws instead.
        if (authFlowManager != null) {
            authFlowManager.logout();
            this.$activity.finish();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appAuthCustomTabs");
        throw null;
    }
}
