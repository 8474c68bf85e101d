package planner;

import androidx.fragment.app.s0_2;

import java.util.Comparator;

/**
 * Same rule as SearchedItemIndexComparator: compares SearchedItems by index and fails on other
 * types.
 */
public final class SearchedItemIndexOrder<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        return s0_2.h(((SearchedItem) o).index, ((SearchedItem) o1).index);
    }
}
