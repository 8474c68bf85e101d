/*
 * One-argument callback bound to a BuyFragment: each ConsumableValue it receives is packed, with
 * the fragment, into a new ObserveDataContinuation that is passed to s0_2.s.
 */
package app.sale.buy;

import ad.Function1;
import app.model2.ConsumableValue;
import bd.Intrinsics;
import bd.Lambda;
import pc.Unit;

public final class SaleEventLambda extends Lambda implements Function1 {
    public final BuyFragment $this_observeData;

    public SaleEventLambda(BuyFragment buyFragment) {
        super(1);
        this.$this_observeData = buyFragment;
    }

    @Override
    public final Object invoke(Object o) {
        ConsumableValue consumableValue = (ConsumableValue) o;
        // A null argument throws here, before anything is started.
        Intrinsics.checkNotNullParameter(consumableValue, "it");
        BuyFragment buyFragment = this.$this_observeData;
        androidx.fragment.app.s0_2.s(e.a_2.f(buyFragment.k0()), null, 0, new ObserveDataContinuation(buyFragment, consumableValue, null), 3);
        return Unit.INSTANCE;
    }
}
