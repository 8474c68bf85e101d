package app.transaction.details;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import ad.Function3;
import app.events.w0_2;
import nd.FlowCollector;
import pc.Unit;
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.TransactionDetailsViewModel;
import app.coroutine.context.Continuation;
import vc.DebugMetadata;
import vc.SuspendLambda;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.transaction.details.TransactionDetailsViewModel$dict$3", f = "TransactionDetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class TransactionDetailsErrorLambda extends SuspendLambda implements Function3 {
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
        // Each call builds a fresh instance bound to the given continuation and keeps no reference
        // to the error.
        return new TransactionDetailsErrorLambda(this.model, continuation).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w0_2.L(obj);
        // The message carries a null payload, so no error details reach the state.
        this.model.state.l(new ConsumableValue(new ActionMessage(TransactionDetailsViewModel.FetchState.FETCH_ERROR, null)));
        return Unit.a;
    }
}
