package app.discount.ui;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel;

/**
 * Hands the action and the discount list to the sheet's dismissal callback with TRUE first, and
 * calls dismiss only after that callback returns.
 */
public final class DiscountResultHandler extends Lambda implements Function2 {
    public final DiscountBottomSheetFragment fragment;

    public DiscountResultHandler(DiscountBottomSheetFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        DiscountViewModel.DiscountStatus action = (DiscountViewModel.DiscountStatus) first;
        // The next call casts onSheetDismissed to a three-argument function; any other function
        // type fails with ClassCastException.
        List discounts = (List) second;
        ((Function3) this.fragment.onSheetDismissed).invoke(Boolean.TRUE, action, discounts);
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
