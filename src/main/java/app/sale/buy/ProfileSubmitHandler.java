/*
 * Takes a ProfileTariff submitted in BuyFragment, repacks its profile and tariff as a Pair and
 * launches SelectTariffCoroutine with it in the view lifecycle scope. PriceSelectedHandler starts
 * the same coroutine with a price instead of a pair.
 */
package app.sale.buy;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.sale.Profile;
import app.sale.Tariff;

public final class ProfileSubmitHandler extends Lambda implements Function1 {
    public final BuyFragment this$0;

    public ProfileSubmitHandler(BuyFragment buyFragment) {
        super(1);
        this.this$0 = buyFragment;
    }

    @Override
    public final Object invoke(Object profile) {
        BuyFragment.ProfileTariff selectedProfileTariff = (BuyFragment.ProfileTariff) profile;
        Intrinsics.checkNotNullParameter(selectedProfileTariff, "profile");
        Profile selectedProfile = selectedProfileTariff.profile;
        Tariff selectedTariff = selectedProfileTariff.tariff;
        Pair pair = new Pair<>(selectedProfile, selectedTariff);
        BuyFragment fragment = this.this$0;
        // The coroutine is cancelled with the fragment's view lifecycle scope, so a selection made
        // just before the view is destroyed may never be applied.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SelectTariffCoroutine(fragment, pair, null, null));
        return Unit.INSTANCE;
    }
}
