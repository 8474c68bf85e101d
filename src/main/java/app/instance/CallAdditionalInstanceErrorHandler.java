/*
 * Handles a failure of an AppInstanceManager's additional-instance call. It logs a fixed error,
 * then runs one of the manager's optional callbacks, chosen by whether the user account is linked.
 * invoke builds a fresh handler bound to the same manager and runs its body at once. The body
 * never suspends, so it returns Unit directly.
 */
package app.instance;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

@DebugMetadata(c = "pl.fenteto.module.network.managers.AppInstanceManager$callAdditionalInstance$5", f = "AppInstanceManager.kt", l = {}, m = "invokeSuspend")
public final class CallAdditionalInstanceErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final AppInstanceManager this$0;

    public CallAdditionalInstanceErrorHandler(AppInstanceManager appInstanceManager, Continuation<? super CallAdditionalInstanceErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.this$0 = appInstanceManager;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // Each call gets a new handler instance, so no state carries over between runs. The flow
        // collector and throwable arguments are not used here.
        return new CallAdditionalInstanceErrorHandler(this.this$0, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Function0<Unit> function0;
        // Rethrows only if obj wraps a failed result; invoke passes Unit.INSTANCE, so this does
        // not throw on that path.
        ResultKt.throwOnFailure(obj);
        AppInstanceManager appInstanceManager = this.this$0;
        appInstanceManager.logRepository.error("callAdditionalInstance error", "AppInstanceManager");
        // When the user manager reports a linked account, the anonymous full-access action runs;
        // otherwise the instance error action runs. Either action may be null, and then nothing
        // happens after the log line.
        if (appInstanceManager.userManager.isAccountLinked()) {
            appInstanceManager.logRepository.info("additionalInstance failure, anonymous account set, invoking actionAssignPortalAccess", "AppInstanceManager");
            function0 = appInstanceManager.anonymousFullAccessAction;
            if (function0 != null) {
                function0.invoke();
            }
        } else {
            function0 = appInstanceManager.instanceErrorAction;
            if (function0 != null) {
                function0.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
