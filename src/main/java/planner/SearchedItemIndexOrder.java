/*
 * Orders SearchedItem objects by ascending index, the same rule as SearchedItemIndexComparator.
 * Any element that is not a SearchedItem throws ClassCastException.
 */
package planner;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SearchedItemIndexOrder<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        return ComparisonsKt.compareValues(((SearchedItem) o).index, ((SearchedItem) o1).index);
    }
}
