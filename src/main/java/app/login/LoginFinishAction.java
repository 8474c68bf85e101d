package app.login;

import functions.Function0;

import app.auth.AuthFlowManager;

import jvm.Intrinsics;
import jvm.Lambda;

import lang.Unit;

import pl.fenteto.innompa.module.core.ui.login.LoginActivity;

public final class LoginFinishAction extends Lambda implements Function0<Unit> {
    public final LoginActivity $activity;

    public LoginFinishAction(LoginActivity loginActivity) {
        super(0);
        this.$activity = loginActivity;
    }

    @Override // functions.Function0
    public final Unit invoke() {
        AuthFlowManager authFlowManager = this.$activity.appAuthCustomTabs;
        if (authFlowManager != null) {
            authFlowManager.logout();
            this.$activity.finish();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appAuthCustomTabs");
        throw null;
    }
}
