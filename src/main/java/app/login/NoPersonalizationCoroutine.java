/*
 * Suspend body with no parameters that resets the session, logs actionNoPersonalization, sets
 * FULL_ACCESS and posts SYNCHRONIZE_DATA_START. create returns a fresh instance bound to the same
 * view model, and invoke runs it at once. The body never suspends, so it finishes within that
 * call.
 */
package app.login;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;


import app.instance.UserManager;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlin.Unit;

import pl.fenteto.innompa.module.core.ui.login.LoginViewModel;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.login.LoginViewModel$assignAppMode$2", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class NoPersonalizationCoroutine extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final LoginViewModel this$0;

    public NoPersonalizationCoroutine(LoginViewModel loginViewModel, Continuation<? super NoPersonalizationCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.this$0 = loginViewModel;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NoPersonalizationCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Continuation<? super Unit> continuation) {
        return ((NoPersonalizationCoroutine) (Object) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure; invoke passes Unit, so the body proceeds.
        ResultKt.throwOnFailure(obj);
        // The reset comes before the level change, as in FullAccessAction, but here the log line
        // is written before the level is set rather than after the post.
        LoginViewModel.resetSession(this.this$0);
        this.this$0.getLogRepository().debug("App mode: actionNoPersonalization", null);
        UserManager userManager = this.this$0.userManager;
        userManager.setAccessLevel(UserManager.AccessLevel.FULL_ACCESS);
        this.this$0.syncState.postValue(new ConsumableValue<>(new ActionMessage<>(LoginViewModel.SyncStatus.SYNCHRONIZE_DATA_START, null)));
        return Unit.INSTANCE;
    }
}
