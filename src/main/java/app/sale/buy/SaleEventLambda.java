package app.sale.buy;

import kotlin.jvm.functions.Function1;
import app.model2.ConsumableValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Ignores nothing but null. Each event, together with this fragment, is handed to a new
 * ObserveDataContinuation rather than handled here.
 */
public final class SaleEventLambda extends Lambda implements Function1 {
    public final BuyFragment $this_observeData;

    public SaleEventLambda(BuyFragment buyFragment) {
        super(1);
        this.$this_observeData = buyFragment;
    }

    @Override
    public final Object invoke(Object o) {
        ConsumableValue consumableValue = (ConsumableValue) o;
        Intrinsics.checkNotNullParameter(consumableValue, "it");
        BuyFragment buyFragment = this.$this_observeData;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(buyFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveDataContinuation(buyFragment, consumableValue, null));
        return Unit.INSTANCE;
    }
}
