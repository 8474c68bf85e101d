/*
 * Logs a failure of the user manager's carrier-status lookup together with the thrown exception.
 * invoke copies the throwable into L$0 on a fresh handler and then runs the body. The body passes
 * L$0 to logRepository.logException under a fixed tag and returns Unit without suspending.
 */
package app.instance;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

@DebugMetadata(c = "pl.fenteto.module.network.managers.UserManager$getCarrierStatus$2", f = "UserManager.kt", l = {}, m = "invokeSuspend")
public final class GetCarrierStatusErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // The throwable captured by invoke; it is set before invokeSuspend runs and is read only
    // there.
    public Throwable L$0;
    public final UserManager this$0;

    public GetCarrierStatusErrorHandler(UserManager userManager, Continuation<? super GetCarrierStatusErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.this$0 = userManager;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        GetCarrierStatusErrorHandler getCarrierStatusErrorHandler = new GetCarrierStatusErrorHandler(this.this$0, (Continuation) continuation);
        // The cast requires the second argument to be a Throwable or null; any other type throws
        // ClassCastException before anything is logged.
        getCarrierStatusErrorHandler.L$0 = (Throwable) th;
        return getCarrierStatusErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.this$0.logRepository.logException("getCarrierStatus", "UserManager", this.L$0);
        return Unit.INSTANCE;
    }
}
