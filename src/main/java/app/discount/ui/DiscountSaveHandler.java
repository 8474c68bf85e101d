/*
 * Callback that ignores the list it receives and, when the fragment has a transport type,
 * relaunches FetchDiscountDataSuspend in the view model's scope to reload discount data. It works
 * like DiscountDataHandler, except that the list is not null-checked.
 */
package app.discount.ui;

import java.util.List;

import app.data.discount.TransportType;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import discount.fetch.FetchDiscountDataSuspend;
import kotlin.Unit;
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DiscountSaveHandler extends Lambda implements Function1 {
    public final DiscountListFragment fragment;

    public DiscountSaveHandler(DiscountListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        // The cast is the only use of the argument, so a null list passes without error.
        List list = (List) it;
        DiscountListFragment discountListFragment = this.fragment;
        TransportType transportType = discountListFragment.kindOfTransport;
        // With no transport type there is no reload, and the call still returns Unit.
        if (transportType != null) {
            DiscountViewModel viewModel = discountListFragment.getViewModel();
            viewModel.getClass();
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchDiscountDataSuspend(transportType, viewModel, null));
        }
        return Unit.INSTANCE;
    }
}
