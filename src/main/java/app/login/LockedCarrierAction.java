/*
 * Zero-argument callback for a locked carrier: it sets LOCKED_CARRIER on the user manager, posts
 * CARRIER_ID_IS_LOCKED to syncState and logs the mode, without resetting the session.
 */
package app.login;

import kotlin.jvm.functions.Function0;

import app.instance.UserManager;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import pl.fenteto.innompa.module.core.ui.login.LoginViewModel;

public final class LockedCarrierAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoginViewModel this$0;

    public LockedCarrierAction(LoginViewModel loginViewModel) {
        super(0);
        this.this$0 = loginViewModel;
    }

    @Override // Function0
    public final Unit invoke() {
        UserManager userManager = this.this$0.userManager;
        // LOCKED_CARRIER is a level of its own, distinct from the NO_ACCESS that
        // CarrierBlockedAction sets.
        userManager.setAccessLevel(UserManager.AccessLevel.LOCKED_CARRIER);
        this.this$0.syncState.postValue(new ConsumableValue<>(new ActionMessage<>(LoginViewModel.SyncStatus.CARRIER_ID_IS_LOCKED, null)));
        this.this$0.getLogRepository().debug("App mode: LOCKED_CARRIER", null);
        return Unit.INSTANCE;
    }
}
