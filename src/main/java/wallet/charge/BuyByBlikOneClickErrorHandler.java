package wallet.charge;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel;

/**
 * Error handler for the one-click BLIK purchase. Only the third argument, the completion, is used;
 * the other two are ignored.
 */
@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel$buyByBlikOneClick$2", f = "WalletChargeViewModel.kt", l = {}, m = "invokeSuspend")
public final class BuyByBlikOneClickErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final WalletChargeViewModel viewModel;

    public BuyByBlikOneClickErrorHandler(WalletChargeViewModel $receiver,
                                         Continuation<? super BuyByBlikOneClickErrorHandler> $completion) {
        super(3, (Continuation) $completion);
        this.viewModel = $receiver;
    }


    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Each call builds a fresh handler, so no state carries over between calls.
        return new BuyByBlikOneClickErrorHandler(this.viewModel, (Continuation) p3).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // The UI event is posted before the log entry is written. Both report
        // ERROR_REGISTER_TRANSACTION.
        this.viewModel.eventData.postValue(new ConsumableValue<>(new ActionMessage<>(WalletChargeViewModel.ChargeStatus.ERROR_REGISTER_TRANSACTION, null)));
        this.viewModel.getLogRepository().logError("Wallet charge buyByBlikOneClick ERROR_REGISTER_TRANSACTION", null);
        return Unit.INSTANCE;
    }
}
