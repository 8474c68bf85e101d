/*
 * Coroutine body launched by AssignAppModeAction that sets NO_ACCESS on the user manager and posts
 * OBTAIN_MODE_COMPANY_NO_ACCESS to syncState. It has no suspension points, so once started it runs
 * to the end in one step. create builds a fresh instance bound to the same view model, and invoke
 * runs it immediately.
 */
package app.login;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;


import app.instance.UserManager;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import pl.fenteto.innompa.module.core.ui.login.LoginViewModel;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.login.LoginViewModel$assignAppMode$12$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class CompanyNoAccessCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LoginViewModel this$0;

    public CompanyNoAccessCoroutine(LoginViewModel loginViewModel, Continuation<? super CompanyNoAccessCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = loginViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; the body uses only the captured view model.
        return (Continuation<Unit>) (Continuation) new CompanyNoAccessCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CompanyNoAccessCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value; invoke passes Unit, so the body proceeds.
        ResultKt.throwOnFailure(obj);
        UserManager userManager = this.this$0.userManager;
        userManager.setAccessLevel(UserManager.AccessLevel.NO_ACCESS);
        // No log line is written here, unlike NoAccessAction, which posts OBTAIN_MODE_NO_ACCESS
        // for the same level.
        this.this$0.syncState.postValue(new ConsumableValue<>(new ActionMessage<>(LoginViewModel.SyncStatus.OBTAIN_MODE_COMPANY_NO_ACCESS, null)));
        return Unit.INSTANCE;
    }
}
