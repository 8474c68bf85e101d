/*
 * Orders RailProduct entries by endValue, ascending, via Kotlin's compareValues;
 * StopsFilterFunction sorts with it before falling back to the first product reaching the
 * connection distance.
 */
package app.rail.search;

import java.util.Comparator;
import pl.fenteto.spo.mob.quamedex.ui.sale.rail.SearchRailStopsViewModel;

public final class FromStopDistanceComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        SearchRailStopsViewModel.RailProduct it = (SearchRailStopsViewModel.RailProduct) a;
        return kotlin.comparisons.ComparisonsKt.compareValues(it.endValue,
                ((SearchRailStopsViewModel.RailProduct) b).endValue);
    }
}
