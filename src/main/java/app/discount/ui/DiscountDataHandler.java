package app.discount.ui;

import java.util.List;

import androidx.fragment.app.s0_2;
import app.data.discount.TransportType;
import bd.Intrinsics;
import bd.Lambda;
import ad.Function1;
import discount.fetch.FetchDiscountDataSuspend;
import pc.Unit;
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel;

/**
 * On a new discount list, fetches discount data again for the fragment's transport type.
 */
public final class DiscountDataHandler extends Lambda implements Function1 {
    public final DiscountListFragment fragment;

    public DiscountDataHandler(DiscountListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        // The incoming list is only checked here; the fetch is driven by kindOfTransport.
        Intrinsics.f((List) it, "it");
        DiscountListFragment discountListFragment = this.fragment;
        TransportType transportType = discountListFragment.kindOfTransport;
        // If no transport type is set, nothing is fetched.
        if (transportType != null) {
            DiscountViewModel viewModel = discountListFragment.getViewModel();
            viewModel.getClass();
            s0_2.s(se.a_2.e(viewModel), null, 0, new FetchDiscountDataSuspend(transportType, viewModel, null), 3);
        }
        return Unit.a;
    }
}
