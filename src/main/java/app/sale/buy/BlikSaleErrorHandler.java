/*
 * Error handler for the blikSale flow of BuyViewModel. It ignores the throwable and pulls the
 * payTransId from the settlement response captured at construction. It restarts the view model's
 * timer job with that id, then posts ERROR_REGISTER_BLIK and writes a log line.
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

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel$blikSale$3", f = "BuyViewModel.kt", l = {}, m = "invokeSuspend")
public final class BlikSaleErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Only the body of this response is read, and only when the error arrives.
    public final retrofit2.Response<SettlementSaleTransResponseV5> $settlementResult;
    public final BuyViewModel $this_blikSale;

    public BlikSaleErrorHandler(BuyViewModel buyViewModel, retrofit2.Response<SettlementSaleTransResponseV5> response, Continuation<? super BlikSaleErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.$this_blikSale = buyViewModel;
        this.$settlementResult = response;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // The throwable and collector are dropped; a new instance runs at once with Unit.
        return new BlikSaleErrorHandler(this.$this_blikSale, this.$settlementResult, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int intValue;
        kotlin.ResultKt.throwOnFailure(obj);
        BuyViewModel buyViewModel = this.$this_blikSale;
        SettlementSaleTransResponseV5 settlementSaleTransResponseV5 = this.$settlementResult.body();
        Integer payTransId;
        // Falls back to -1 when the body is null, as Retrofit returns for an unsuccessful
        // response, or when payTransId is null. For example, payTransId 42 passes 42 and a missing
        // body passes -1.
        if (settlementSaleTransResponseV5 != null && (payTransId = settlementSaleTransResponseV5.getPayTransId()) != null) {
            intValue = payTransId.intValue();
        } else {
            intValue = -1;
        }
        // The -1L and false arguments are fixed on this error path; only the transaction id
        // varies.
        buyViewModel.launchTimerJob(intValue, -1L, false);
        this.$this_blikSale.statusState.postValue(new ConsumableValue<>(new ActionMessage<>(BuyViewModel.BuyEvent.ERROR_REGISTER_BLIK, null)));
        this.$this_blikSale.getLogRepository().log("blikSale error", "sale");
        return Unit.INSTANCE;
    }
}
