/*
 * Coroutine exception handler bound to the login view model. Any uncaught exception in a coroutine
 * whose context holds it posts SYNC_ERROR to syncState and logs an error.
 */
package app.login;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlinx.coroutines.CoroutineExceptionHandler;

import pl.fenteto.innompa.module.core.ui.login.LoginViewModel;

public final class SyncErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final LoginViewModel $this_run;

    public SyncErrorHandler(LoginViewModel loginViewModel) {
        // Registering under CoroutineExceptionHandler.Key is what lets the coroutine machinery
        // find this element in a context.
        super(CoroutineExceptionHandler.Key);
        this.$this_run = loginViewModel;
    }

    @Override // CoroutineExceptionHandler
    public final void handleException(CoroutineContext context, Throwable exception) {
        // The exception itself is not logged; only a fixed message goes out, with null as the
        // second argument.
        this.$this_run.syncState.postValue(new ConsumableValue<>(new ActionMessage<>(LoginViewModel.SyncStatus.SYNC_ERROR, null)));
        this.$this_run.getLogRepository().error("Error synchronization on LoginViewModel", null);
    }
}
