/*
 * Zero-argument callback that sets NO_ACCESS, posts OBTAIN_MODE_SKUP_NO_ACCESS with a null payload
 * and logs the mode.
 */
package app.login;

import kotlin.jvm.functions.Function0;

import app.instance.UserManager;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import pl.fenteto.innompa.module.core.ui.login.LoginViewModel;

public final class SkupNoAccessAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoginViewModel this$0;

    public SkupNoAccessAction(LoginViewModel loginViewModel) {
        super(0);
        this.this$0 = loginViewModel;
    }

    @Override // Function0
    public final Unit invoke() {
        UserManager userManager = this.this$0.userManager;
        userManager.setAccessLevel(UserManager.AccessLevel.NO_ACCESS);
        // NoAccessSkupModeAction posts the same status with a number attached, so observers of
        // this status must handle both a null and an Integer payload.
        this.this$0.syncState.postValue(new ConsumableValue<>(new ActionMessage<>(LoginViewModel.SyncStatus.OBTAIN_MODE_SKUP_NO_ACCESS, null)));
        this.this$0.getLogRepository().debug("App mode: NO_ACCESS", null);
        return Unit.INSTANCE;
    }
}
