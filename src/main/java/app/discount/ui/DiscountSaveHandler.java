package app.discount.ui;

import java.util.List;

import androidx.fragment.app.s0_2;
import app.data.discount.TransportType;
import bd.Lambda;
import ad.Function1;
import discount.fetch.FetchDiscountDataSuspend;
import pc.Unit;
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel;

/**
 * Starts the same refetch as DiscountDataHandler, but this handler neither checks nor uses the
 * incoming list.
 */
public final class DiscountSaveHandler extends Lambda implements Function1 {
    public final DiscountListFragment fragment;

    public DiscountSaveHandler(DiscountListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        List list = (List) it;
        DiscountListFragment discountListFragment = this.fragment;
        TransportType transportType = discountListFragment.kindOfTransport;
        // If no transport type is set, no refetch starts.
        if (transportType != null) {
            DiscountViewModel viewModel = discountListFragment.getViewModel();
            viewModel.getClass();
            s0_2.s(se.a_2.e(viewModel), null, 0, new FetchDiscountDataSuspend(transportType, viewModel, null), 3);
        }
        return Unit.a;
    }
}
