/*
 * Handles a failed card sale for BuyViewModel. It logs the failure, starts the view model's timer
 * job with the payment transaction id from the server response, and posts an ERROR_PAY_BY_CARD
 * event to statusState. It runs as a three-argument suspend function whose first two arguments are
 * unused.
 */
package app.sale.buy;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import retrofit2.Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5;
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel$cardSale$3", f = "BuyViewModel.kt", l = {}, m = "invokeSuspend")
public final class CardSaleErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final BuyViewModel $model;
    public final Response<SettlementSaleTransResponseV5> $callback;

    public CardSaleErrorHandler(BuyViewModel buyViewModel, Response<SettlementSaleTransResponseV5> apiResponseSettlementSaleTransResponseV5, Continuation<? super CardSaleErrorHandler> $completion) {
        super(3, (Continuation) $completion);
        this.$model = buyViewModel;
        this.$callback = apiResponseSettlementSaleTransResponseV5;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Each call builds a fresh instance bound to the same model and response, takes the third
        // argument as its continuation and runs the body at once.
        return (new CardSaleErrorHandler($model, $callback, (Continuation) p3)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed result is rethrown here, so nothing is logged or posted in that case.
        ResultKt.throwOnFailure($result);
        $model.getLogRepository().log("cardSale error", "sale");
        BuyViewModel model = $model;
        SettlementSaleTransResponseV5 data = $callback.body();
        Integer payTransId;
        int transId;
        // Retrofit gives a null body for unsuccessful responses, so an error response, or a body
        // without payTransId, passes -1 as the transaction id.
        if (data != null && (payTransId = data.getPayTransId()) != null) {
            transId = payTransId;
        } else {
            transId = -1;
        }
        model.launchTimerJob(transId, -1L, false);
        $model.statusState.postValue(new ConsumableValue<>(new ActionMessage<>(BuyViewModel.BuyEvent.ERROR_PAY_BY_CARD, null)));
        return Unit.INSTANCE;
    }
}
