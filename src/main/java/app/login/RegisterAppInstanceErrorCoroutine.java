/*
 * Error handler for a Boolean flow on the app-instance registration path. It logs an error message
 * and emits nothing, so a failure posts no status to syncState. Each invoke builds a new instance
 * and runs it immediately, and the body never suspends.
 */
package app.login;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.Continuation;


import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import pl.fenteto.innompa.module.core.ui.login.LoginViewModel;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.login.LoginViewModel$registerAppInstance$3", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class RegisterAppInstanceErrorCoroutine extends SuspendLambda implements Function3<FlowCollector<? super Boolean>, Throwable, Continuation<? super Unit>, Object> {
    public final LoginViewModel this$0;

    public RegisterAppInstanceErrorCoroutine(LoginViewModel loginViewModel, Continuation<? super RegisterAppInstanceErrorCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.this$0 = loginViewModel;
    }

    @Override
    public final Object invoke(FlowCollector<? super Boolean> flowCollector, Throwable throwable, Continuation<? super Unit> continuation) {
        // The collector and throwable are dropped, so the log entry carries only the fixed
        // message, with null passed as its second argument.
        return new RegisterAppInstanceErrorCoroutine(this.this$0, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.this$0.getLogRepository().error("Error registerAppInstance", null);
        return Unit.INSTANCE;
    }
}
