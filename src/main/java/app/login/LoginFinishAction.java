/*
 * Zero-argument callback that logs out through the activity's AuthFlowManager and then finishes
 * the activity.
 */
package app.login;

import kotlin.jvm.functions.Function0;

import app.auth.AuthFlowManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import pl.fenteto.innompa.module.core.ui.login.LoginActivity;

public final class LoginFinishAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoginActivity $activity;

    public LoginFinishAction(LoginActivity loginActivity) {
        super(0);
        this.$activity = loginActivity;
    }

    @Override // Function0
    public final Unit invoke() {
        AuthFlowManager authFlowManager = this.$activity.appAuthCustomTabs;
        // appAuthCustomTabs is a late-initialised property. If it is still null, the call throws
        // an uninitialized-property error, and neither logout nor finish runs.
        if (authFlowManager != null) {
            authFlowManager.logout();
            this.$activity.finish();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appAuthCustomTabs");
        throw null;
    }
}
