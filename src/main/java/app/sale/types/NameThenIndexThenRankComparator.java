/*
 * Adds a third key to the name-then-contract-id order. When both earlier keys tie, items are
 * compared by amount with compareValues, so a null amount sorts first.
 */
package app.sale.types;

import model.ClockSource;

import java.util.Comparator;

public final class NameThenIndexThenRankComparator<T> implements Comparator {
    public final Comparator thenComparator;

    public NameThenIndexThenRankComparator(NameThenIndexComparator nameThenIndexComparator) {
        this.thenComparator = nameThenIndexComparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compare = this.thenComparator.compare(first, second);
        return compare == 0 ? kotlin.comparisons.ComparisonsKt.compareValues(((ClockSource) first).getAmount(), ((ClockSource) second).getAmount()) : compare;
    }
}
