package planner;

import androidx.fragment.app.s0_2;

import java.util.Comparator;

/**
 * Compares two SearchedItems by their index field; any other element type throws
 * ClassCastException.
 */
public final class SearchedItemIndexComparator<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        return s0_2.h(((SearchedItem) o).index, ((SearchedItem) o1).index);
    }
}
