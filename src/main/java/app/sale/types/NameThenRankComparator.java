/*
 * Extends the NameThenIndexComparatorAlt order with amount as the last tiebreak, giving company
 * name, then contract id, then amount, with nulls first.
 */
package app.sale.types;

import model.ClockSource;

import java.util.Comparator;

public final class NameThenRankComparator<T> implements Comparator {
    public final Comparator comparator;

    public NameThenRankComparator(NameThenIndexComparatorAlt nameThenIndexComparatorAlt) {
        this.comparator = nameThenIndexComparatorAlt;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compare = this.comparator.compare(first, second);
        return compare == 0 ? kotlin.comparisons.ComparisonsKt.compareValues(((ClockSource) first).getAmount(), ((ClockSource) second).getAmount()) : compare;
    }
}
