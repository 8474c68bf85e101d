package app.sale.buy;

import ad.Function1;
import bd.Lambda;
import pc.Unit;

/**
 * The argument is ignored; each call starts a new ObserveDataCoroutine2 for this fragment.
 */
public final class TimeoutLambda extends Lambda implements Function1 {
    public final BuyFragment $this_observeData;

    public TimeoutLambda(BuyFragment buyFragment) {
        super(1);
        this.$this_observeData = buyFragment;
    }

    @Override
    public final Object invoke(Object o) {
        BuyFragment buyFragment = this.$this_observeData;
        androidx.fragment.app.s0_2.s(e.a_2.f(buyFragment.k0()), null, 0, new ObserveDataCoroutine2(buyFragment, null), 3);
        return Unit.INSTANCE;
    }
}
