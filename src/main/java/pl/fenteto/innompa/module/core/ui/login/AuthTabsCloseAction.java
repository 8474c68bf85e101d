/*
 * A no-argument callback that logs out through the activity's appAuthCustomTabs and then finishes
 * the activity. Logout runs before finish. If appAuthCustomTabs was never set, invoke throws
 * UninitializedPropertyAccessException, so neither logout nor finish happens.
 */
package pl.fenteto.innompa.module.core.ui.login;

import app.auth.AuthFlowManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthTabsCloseAction extends Lambda implements Function0 {

    public final LoginActivity activity;

    public AuthTabsCloseAction(LoginActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AuthFlowManager authFlowManager = this.activity.appAuthCustomTabs;
        if (authFlowManager == null) {
            // The Kotlin intrinsic always throws, so the null assignment below it is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("appAuthCustomTabs");
            authFlowManager = null;
        }
        authFlowManager.logout();
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
