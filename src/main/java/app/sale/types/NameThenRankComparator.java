package app.sale.types;

import androidx.fragment.app.s0_2;
import cm.ClockSource;

import java.util.Comparator;

public final class NameThenRankComparator<T> implements Comparator {
    public final Comparator comparator;

    public NameThenRankComparator(NameThenIndexComparatorAlt nameThenIndexComparatorAlt) {
        this.comparator = nameThenIndexComparatorAlt;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compare = this.comparator.compare(first, second);
        // Price decides only when the sortName-then-index comparator returns 0.
        return compare == 0 ? s0_2.h(((ClockSource) first).price, ((ClockSource) second).price) : compare;
    }
}
