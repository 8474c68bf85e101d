/*
 * Error handler for the card payment path of startProceedingGooglePay in BuyViewModel. It ignores
 * the throwable and takes the payTransId from the settlement response captured at construction. It
 * restarts the timer job with that id and posts ERROR_PAY_BY_CARD. Unlike the blikSale handler, it
 * writes no log line.
 */
package app.sale.buy;

import kotlin.jvm.functions.Function3;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import kotlin.Unit;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5;
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel$startProceedingGooglePay$2$2", f = "BuyViewModel.kt", l = {}, m = "invokeSuspend")
public final class PayByCardErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Response from the settlement call, kept so the transaction id can be read when the error
    // arrives.
    public final retrofit2.Response<SettlementSaleTransResponseV5> $settlementResult;
    public final BuyViewModel $this_startProceedingGooglePay;

    public PayByCardErrorHandler(BuyViewModel buyViewModel, retrofit2.Response<SettlementSaleTransResponseV5> response, Continuation<? super PayByCardErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.$this_startProceedingGooglePay = buyViewModel;
        this.$settlementResult = response;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // The throwable and collector are not passed on; each call runs a new instance
        // immediately.
        return new PayByCardErrorHandler(this.$this_startProceedingGooglePay, this.$settlementResult, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int intValue;
        kotlin.ResultKt.throwOnFailure(obj);
        BuyViewModel buyViewModel = this.$this_startProceedingGooglePay;
        SettlementSaleTransResponseV5 settlementSaleTransResponseV5 = this.$settlementResult.body();
        Integer payTransId;
        // A null body or a null payTransId both give -1. For example, a body with payTransId 7
        // yields 7, and a response without a body yields -1.
        if (settlementSaleTransResponseV5 != null && (payTransId = settlementSaleTransResponseV5.getPayTransId()) != null) {
            intValue = payTransId.intValue();
        } else {
            intValue = -1;
        }
        // Same timer call as the blikSale error path; the two differ only in the event posted
        // next.
        buyViewModel.launchTimerJob(intValue, -1L, false);
        this.$this_startProceedingGooglePay.statusState.postValue(new ConsumableValue<>(new ActionMessage<>(BuyViewModel.BuyEvent.ERROR_PAY_BY_CARD, null)));
        return Unit.INSTANCE;
    }
}
