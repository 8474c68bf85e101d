package app.sale.buy;

import app.functions.Function1;
import app.lang.Pair;
import app.lang.Unit;
import app.lifecycle.LifecycleScopes;
import app.runtime.Intrinsics;
import app.runtime.Lambda;
import app.sale.Profile;
import app.sale.Tariff;

/**
 * Turns a chosen ProfileTariff into a (profile, tariff) pair and selects it in the fragment's
 * lifecycle scope.
 */
public final class ProfileSubmitHandler extends Lambda implements Function1 {
    public final BuyFragment this$0;

    public ProfileSubmitHandler(BuyFragment buyFragment) {
        super(1);
        this.this$0 = buyFragment;
    }

    @Override
    public final Object invoke(Object profile) {
        BuyFragment.ProfileTariff selectedProfileTariff = (BuyFragment.ProfileTariff) profile;
        Intrinsics.f(selectedProfileTariff, "profile");
        Profile selectedProfile = selectedProfileTariff.profile;
        Tariff selectedTariff = selectedProfileTariff.tariff;
        Pair pair = new Pair<>(selectedProfile, selectedTariff);
        BuyFragment fragment = this.this$0;
        // The price argument is null here. PriceSelectedHandler passes a price with a null pair
        // instead.
        androidx.fragment.app.s0_2.s(LifecycleScopes.lifecycleScope(fragment.k0()), null, 0, new SelectTariffCoroutine(fragment, pair, null, null), 3);
        return Unit.INSTANCE;
    }
}
