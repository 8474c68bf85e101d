package app.sale.buy;

import app.functions.Function1;
import app.lang.Unit;
import app.lifecycle.LifecycleScopes;
import app.runtime.Intrinsics;
import app.runtime.Lambda;
import app.sale.Price;

/**
 * Starts the same tariff selection as ProfileSubmitHandler, but from a price alone.
 */
public final class PriceSelectedHandler extends Lambda implements Function1 {
    public final BuyFragment this$0;

    public PriceSelectedHandler(BuyFragment buyFragment) {
        super(1);
        this.this$0 = buyFragment;
    }

    @Override
    public final Object invoke(Object it) {
        Price price = (Price) it;
        Intrinsics.f(price, "price");
        BuyFragment fragment = this.this$0;
        // The pair argument is null and the price is set. The coroutine is tied to the fragment's
        // lifecycle scope.
        androidx.fragment.app.s0_2.s(LifecycleScopes.lifecycleScope(fragment.k0()), null, 0, new SelectTariffCoroutine(fragment, null, price, null), 3);
        return Unit.INSTANCE;
    }
}
