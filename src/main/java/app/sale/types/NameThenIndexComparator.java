/*
 * Orders ClockSource items by the wrapped name comparator and, only when names tie, by contract
 * id. Equal names with ids 3 and 7 put 3 first, and nulls sort first.
 */
package app.sale.types;

import model.ClockSource;

import java.util.Comparator;

public final class NameThenIndexComparator<T> implements Comparator {
    public final Comparator nameComparator;

    public NameThenIndexComparator(NameComparator nameComparator) {
        this.nameComparator = nameComparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compare = this.nameComparator.compare(first, second);
        return compare == 0 ? kotlin.comparisons.ComparisonsKt.compareValues(((ClockSource) first).getContractId(), ((ClockSource) second).getContractId()) : compare;
    }
}
