/*
 * Gives the same two-key order, built on NameOrderComparator: company name first, then contract id
 * when the names compare equal. Null values sort before non-null ones at each step.
 */
package app.sale.types;

import model.ClockSource;

import java.util.Comparator;

public final class NameThenIndexComparatorAlt<T> implements Comparator {

    public final Comparator nameComparator;

    public NameThenIndexComparatorAlt(NameOrderComparator nameOrderComparator) {
        this.nameComparator = nameOrderComparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        int compare = this.nameComparator.compare(first, second);
        return compare == 0 ? kotlin.comparisons.ComparisonsKt.compareValues(((ClockSource) first).getContractId(), ((ClockSource) second).getContractId()) : compare;
    }
}
