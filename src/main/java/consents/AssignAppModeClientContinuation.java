/*
 * Suspending two-argument function object whose body only checks its resumed value and finishes
 * with Unit. Each invoke builds a fresh instance through create and runs it straight away, so no
 * state carries over between calls.
 */
package consents;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel$assignAppMode$2",
        f = "PersonalizeAccountViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AssignAppModeClientContinuation extends SuspendLambda implements Function2<Object, Object, Object> {


    public AssignAppModeClientContinuation(Continuation<? super AssignAppModeClientContinuation> completion) {
        // Arity 2 matches the Function2 it implements, and the completion continuation receives
        // the result.
        super(2, (Continuation) completion);
    }


    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        final AssignAppModeClientContinuation lambda = new AssignAppModeClientContinuation((Continuation<? super AssignAppModeClientContinuation>)completion);
        return (Continuation<Unit>)(Continuation)lambda;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // create drops the first argument, and the second becomes the completion; invokeSuspend
        // starts with Unit, so throwOnFailure has nothing to rethrow on this path.
        return ((AssignAppModeClientContinuation)(Continuation)this.create(o, (Continuation<?>)o2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(final Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
