/*
 * One-argument callback that takes a number, sets NO_ACCESS, posts OBTAIN_MODE_SKUP_NO_ACCESS
 * carrying that number as an Integer, and logs the mode.
 */
package app.login;

import kotlin.jvm.functions.Function1;

import app.instance.UserManager;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import pl.fenteto.innompa.module.core.ui.login.LoginViewModel;

public final class NoAccessSkupModeAction extends Lambda<Unit> implements Function1<Number, Unit> {
    public final LoginViewModel this$0;

    public NoAccessSkupModeAction(LoginViewModel loginViewModel) {
        super(1);
        this.this$0 = loginViewModel;
    }

    @Override // Function1
    public final Unit invoke(Number num) {
        // intValue narrows the Number: 7.9 becomes 7, and a long above Integer.MAX_VALUE wraps
        // around.
        int intValue = num.intValue();
        UserManager userManager = this.this$0.userManager;
        userManager.setAccessLevel(UserManager.AccessLevel.NO_ACCESS);
        // SkupNoAccessAction posts this same status with a null payload instead.
        this.this$0.syncState.postValue(new ConsumableValue<>(new ActionMessage<>(LoginViewModel.SyncStatus.OBTAIN_MODE_SKUP_NO_ACCESS, Integer.valueOf(intValue))));
        this.this$0.getLogRepository().debug("App mode: NO_ACCESS", null);
        return Unit.INSTANCE;
    }
}
