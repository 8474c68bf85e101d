package app.zenmezo;

import app.sale.Price;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the selected rail tariff to the fragment callback and dismisses the fragment.
 */
public final class TariffSelectHandler extends Lambda<Unit> implements Function1<Price, Unit> {
    public final TariffDialogFragment fragment;

    public TariffSelectHandler(TariffDialogFragment tariffDialogFragment) {
        super(1);
        this.fragment = tariffDialogFragment;
    }

    @Override
    public final Unit invoke(Price price) {
        Price price2 = price;
        // A null price throws here, so neither the callback nor dismiss runs.
        Intrinsics.checkNotNullParameter(price2, "it");
        this.fragment.onTariffSelected.invoke(price2);
        // Reached only if the callback returns normally. An exception in the callback skips this
        // call.
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
