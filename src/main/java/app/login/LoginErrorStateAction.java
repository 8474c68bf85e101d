/*
 * Zero-argument callback that posts ERROR_STATE to the login view model's syncState. It changes no
 * access level and writes no log line.
 */
package app.login;

import kotlin.jvm.functions.Function0;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import pl.fenteto.innompa.module.core.ui.login.LoginViewModel;

public final class LoginErrorStateAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoginViewModel this$0;

    public LoginErrorStateAction(LoginViewModel loginViewModel) {
        super(0);
        this.this$0 = loginViewModel;
    }

    @Override // Function0
    public final Unit invoke() {
        // postValue delivers on the main thread, so the callback may be invoked from any thread.
        this.this$0.syncState.postValue(new ConsumableValue<>(new ActionMessage<>(LoginViewModel.SyncStatus.ERROR_STATE, null)));
        return Unit.INSTANCE;
    }
}
