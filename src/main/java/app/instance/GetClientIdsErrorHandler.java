/*
 * Logs a failure of the user manager's client-ID lookup. invoke binds the throwable to L$0 on a
 * new handler and runs its body at once. The body hands the message prefix, that throwable and the
 * user manager's log repository to ClaimUtils.logError, then returns Unit without suspending.
 */
package app.instance;

import app.claim.model.ClaimUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

@DebugMetadata(c = "pl.fenteto.module.network.managers.UserManager$getClientIdsOneCall$3", f = "UserManager.kt", l = {}, m = "invokeSuspend")
public final class GetClientIdsErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable L$0;
    public final UserManager this$0;

    public GetClientIdsErrorHandler(UserManager userManager, Continuation<? super GetClientIdsErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.this$0 = userManager;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        GetClientIdsErrorHandler getClientIdsErrorHandler = new GetClientIdsErrorHandler(this.this$0, (Continuation) continuation);
        // Stores the throwable so invokeSuspend can read it; without this step L$0 would still be
        // null when it is passed to logError.
        getClientIdsErrorHandler.L$0 = (Throwable) th;
        return getClientIdsErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ClaimUtils.logError("getClientIdsOneCall error: ", this.L$0, this.this$0.logRepository, null);
        return Unit.INSTANCE;
    }
}
