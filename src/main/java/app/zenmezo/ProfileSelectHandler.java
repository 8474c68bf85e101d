package app.zenmezo;

import app.sale.buy.BuyFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards the picked profile tariff to onProfileSelected, then calls dismiss on the same fragment.
 */
public final class ProfileSelectHandler extends Lambda<Unit> implements Function1<BuyFragment.ProfileTariff, Unit> {
    public final TariffDialogFragment fragment;

    public ProfileSelectHandler(TariffDialogFragment tariffDialogFragment) {
        super(1);
        this.fragment = tariffDialogFragment;
    }

    @Override
    public final Unit invoke(BuyFragment.ProfileTariff profileTariff) {
        BuyFragment.ProfileTariff profileTariff2 = profileTariff;
        // A null profile throws here, so neither the callback nor dismiss runs.
        Intrinsics.checkNotNullParameter(profileTariff2, "profile");
        this.fragment.onProfileSelected.invoke(profileTariff2);
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
