/*
 * A three-argument suspend lambda that reacts to a failed flow by publishing FETCH_ERROR to the
 * view model's state. It does not use the flow collector or the throwable it receives, so every
 * error produces the same state.
 */
package app.transaction.details;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.TransactionDetailsViewModel;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.transaction.details.TransactionDetailsViewModel$dict$3", f = "TransactionDetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class TransactionDetailsErrorLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final TransactionDetailsViewModel model;

    public TransactionDetailsErrorLambda(TransactionDetailsViewModel transactionDetailsViewModel, Continuation<? super TransactionDetailsErrorLambda> continuation) {
        super(3, (Continuation) continuation);
        this.model = transactionDetailsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector collector = (FlowCollector) obj;
        Throwable error = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        // Each call builds a fresh instance bound to the given continuation and runs its body
        // directly, so no state carries over between errors.
        return new TransactionDetailsErrorLambda(this.model, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // throwOnFailure first rethrows if the resume value holds a failure. Otherwise the state
        // gets a new ConsumableValue wrapping an ActionMessage built from FETCH_ERROR and null.
        this.model.state.setValue(new ConsumableValue(new ActionMessage(TransactionDetailsViewModel.FetchState.FETCH_ERROR, null)));
        return Unit.INSTANCE;
    }
}
