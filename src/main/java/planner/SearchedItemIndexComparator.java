/*
 * Orders SearchedItem objects by ascending index. The planner uses it to keep the current-location
 * entry, index 0, ahead of the others. Any element that is not a SearchedItem throws
 * ClassCastException.
 */
package planner;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SearchedItemIndexComparator<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        return ComparisonsKt.compareValues(((SearchedItem) o).index, ((SearchedItem) o1).index);
    }
}
