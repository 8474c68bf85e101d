/*
 * Called with a zone list, it opens the zones dialog. The dialog gets those zones, the view
 * model's currently selected products as defaults, and the selected route's zone limit. The
 * dialog's selection is wired back to the fragment through ZonesSelectedHandler.
 */
package app.sale.buy;

import java.util.List;

import kotlin.jvm.functions.Function1;
import model.ClockSource;
import app.zenmezo.ZonesDialogFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import androidx.core.os.BundleKt;

public final class ZonesDialogLauncher extends Lambda implements Function1 {
    public final BuyFragment fragment;

    public ZonesDialogLauncher(BuyFragment buyFragment) {
        super(1);
        this.fragment = buyFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // A null list is replaced with an empty one, so the dialog always receives a list.
        List list2 = list == null ? EmptyList.INSTANCE : list;
        BuyFragment buyFragment = this.fragment;
        List list3 = buyFragment.getViewModel().selectedProducts;
        ClockSource clockSource = this.fragment.getViewModel().selectedRoute;
        Integer maxSelected;
        int maxSelectedCount;
        // With no selected route or no limit set, the maximum passed is 0; a route with
        // maxSelectedZones 3 passes 3.
        if (clockSource != null && (maxSelected = clockSource.maxSelectedZones) != null) {
            maxSelectedCount = maxSelected;
        } else {
            maxSelectedCount = 0;
        }

        ZonesDialogFragment zonesDialogFragment = new ZonesDialogFragment();
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("ARG_ZONES", list2);
        pairs[1] = new Pair<>("ARG_DEFAULT_ZONES", list3);
        pairs[2] = new Pair<>("ARG_MAX_SELECTED", Integer.valueOf(maxSelectedCount));
        zonesDialogFragment.setArguments(BundleKt.bundleOf(pairs));
        BuyFragment buyFragment2 = this.fragment;
        // The handler receives the dialog itself, so its follow-up work runs in the dialog's view
        // lifecycle rather than the fragment's.
        zonesDialogFragment.onSelectionChanged = new ZonesSelectedHandler(zonesDialogFragment, buyFragment2);
        zonesDialogFragment.show(buyFragment2.getParentFragmentManager(), "ZonesDialogFragment");
        return Unit.INSTANCE;
    }
}
