/*
 * Handles a failure in the mmmControlling client-account data step of an AppInstanceManager. It
 * logs a fixed error message and then runs the manager's instanceErrorAction if one is set. invoke
 * makes a fresh handler for the same manager and runs its body straight away. The thrown value and
 * the flow collector go unused, and the body returns Unit without suspending.
 */
package app.instance;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

@DebugMetadata(c = "pl.fenteto.module.network.managers.AppInstanceManager$mmmControlling$3", f = "AppInstanceManager.kt", l = {}, m = "invokeSuspend")
public final class MmmControllingErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final AppInstanceManager this$0;

    public MmmControllingErrorHandler(AppInstanceManager appInstanceManager, Continuation<? super MmmControllingErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.this$0 = appInstanceManager;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        return new MmmControllingErrorHandler(this.this$0, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Function0<Unit> function0;
        ResultKt.throwOnFailure(obj);
        AppInstanceManager appInstanceManager = this.this$0;
        appInstanceManager.logRepository.error("mmmControlling getClientAccountData error", "AppInstanceManager");
        // Unlike the additional-instance error handler, there is no linked-account branch; every
        // failure here goes to the error action alone.
        function0 = appInstanceManager.instanceErrorAction;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
