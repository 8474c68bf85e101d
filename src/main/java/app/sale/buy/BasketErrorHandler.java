/*
 * Error handler for the basket product flow in BuyViewModel. It is called with a collector, a
 * throwable and a continuation, posts a REGISTER_PRODUCT_ERROR status event, and then logs the
 * throwable under the "sale" tag.
 */
package app.sale.buy;

import kotlin.jvm.functions.Function3;
import app.claim.model.ClaimUtils;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import kotlin.Unit;
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel$buyByBlikOneClick$3", f = "BuyViewModel.kt", l = {}, m = "invokeSuspend")
public final class BasketErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Throwable handed over by invoke and read once by invokeSuspend.
    public Throwable L$0;
    public final BuyViewModel this$0;

    public BasketErrorHandler(BuyViewModel buyViewModel, Continuation<? super BasketErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.this$0 = buyViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // A fresh handler per call keeps each throwable separate; the collector argument is not
        // used.
        BasketErrorHandler handler = new BasketErrorHandler(this.this$0, (Continuation) continuation);
        handler.L$0 = (Throwable) th;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj carries a failure, before any status is posted.
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable th = this.L$0;
        this.this$0.statusState.postValue(new ConsumableValue<>(new ActionMessage<>(BuyViewModel.BuyEvent.REGISTER_PRODUCT_ERROR, null)));
        // Runs after the status post, so the UI event has already gone out even if logging throws.
        ClaimUtils.logError("productForBasketSales ", th, this.this$0.getLogRepository(), "sale");
        return Unit.INSTANCE;
    }
}
