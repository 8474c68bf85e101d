/*
 * Zero-argument callback for full access: it resets the session, sets FULL_ACCESS, posts
 * SYNCHRONIZE_DATA_START to syncState and logs the mode. It differs from AnonymousFullAccessAction
 * only in the access level and the log text.
 */
package app.login;

import kotlin.jvm.functions.Function0;

import app.instance.UserManager;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import pl.fenteto.innompa.module.core.ui.login.LoginViewModel;

public final class FullAccessAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoginViewModel this$0;

    public FullAccessAction(LoginViewModel loginViewModel) {
        super(0);
        this.this$0 = loginViewModel;
    }

    @Override // Function0
    public final Unit invoke() {
        LoginViewModel.resetSession(this.this$0);
        UserManager userManager = this.this$0.userManager;
        userManager.setAccessLevel(UserManager.AccessLevel.FULL_ACCESS);
        // NoPersonalizationCoroutine posts this same message after also setting FULL_ACCESS.
        this.this$0.syncState.postValue(new ConsumableValue<>(new ActionMessage<>(LoginViewModel.SyncStatus.SYNCHRONIZE_DATA_START, null)));
        this.this$0.getLogRepository().debug("App mode: FULL_ACCESS", null);
        return Unit.INSTANCE;
    }
}
