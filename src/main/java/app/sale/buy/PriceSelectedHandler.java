/*
 * Reacts to a price chosen in BuyFragment by launching SelectTariffCoroutine in the fragment's
 * view lifecycle scope, with the price as its third argument and no profile pair.
 */
package app.sale.buy;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.sale.Price;

public final class PriceSelectedHandler extends Lambda implements Function1 {
    public final BuyFragment this$0;

    public PriceSelectedHandler(BuyFragment buyFragment) {
        super(1);
        this.this$0 = buyFragment;
    }

    @Override
    public final Object invoke(Object it) {
        Price price = (Price) it;
        // A null price throws here, before any coroutine starts; the handler returns Unit at once
        // and does not wait for the coroutine.
        Intrinsics.checkNotNullParameter(price, "price");
        BuyFragment fragment = this.this$0;
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SelectTariffCoroutine(fragment, null, price, null));
        return Unit.INSTANCE;
    }
}
