/*
 * Error handler for the buyNow flow of BuyViewModel: it ignores the throwable, posts a
 * REGISTER_PRODUCT_ERROR status event, and then writes a fixed log line under the "sale" tag.
 */
package app.sale.buy;

import kotlin.jvm.functions.Function3;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import kotlin.Unit;
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel$buyNow$3", f = "BuyViewModel.kt", l = {}, m = "invokeSuspend")
public final class BuyNowErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final BuyViewModel this$0;

    public BuyNowErrorHandler(BuyViewModel buyViewModel, Continuation<? super BuyNowErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.this$0 = buyViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // Each call builds a fresh instance and runs it at once; the collector and throwable are
        // discarded, so the log line carries no error detail.
        return new BuyNowErrorHandler(this.this$0, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before any side effect.
        kotlin.ResultKt.throwOnFailure(obj);
        this.this$0.statusState.postValue(new ConsumableValue<>(new ActionMessage<>(BuyViewModel.BuyEvent.REGISTER_PRODUCT_ERROR, null)));
        this.this$0.getLogRepository().log("productForBasketSales error", "sale");
        return Unit.INSTANCE;
    }
}
