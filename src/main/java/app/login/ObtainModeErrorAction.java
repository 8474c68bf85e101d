/*
 * Zero-argument callback that posts OBTAIN_MODE_ERROR to syncState and logs it at debug level,
 * leaving the access level unchanged.
 */
package app.login;

import kotlin.jvm.functions.Function0;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import pl.fenteto.innompa.module.core.ui.login.LoginViewModel;

public final class ObtainModeErrorAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoginViewModel this$0;

    public ObtainModeErrorAction(LoginViewModel loginViewModel) {
        super(0);
        this.this$0 = loginViewModel;
    }

    @Override // Function0
    public final Unit invoke() {
        // No payload is attached, so observers receive only the status.
        this.this$0.syncState.postValue(new ConsumableValue<>(new ActionMessage<>(LoginViewModel.SyncStatus.OBTAIN_MODE_ERROR, null)));
        this.this$0.getLogRepository().debug("App mode: OBTAIN_MODE_ERROR", null);
        return Unit.INSTANCE;
    }
}
