/*
 * Orders RailProduct entries by endValue ascending, exactly as FromStopDistanceComparator does;
 * StopsFilterFunction uses it for the fallback search among products for which hasDirectionTs is
 * true.
 */
package app.rail.search;

import java.util.Comparator;
import pl.fenteto.spo.mob.quamedex.ui.sale.rail.SearchRailStopsViewModel;

public final class ToStopDistanceComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        SearchRailStopsViewModel.RailProduct it = (SearchRailStopsViewModel.RailProduct) a;
        return kotlin.comparisons.ComparisonsKt.compareValues(it.endValue,
                ((SearchRailStopsViewModel.RailProduct) b).endValue);
    }
}
