/*
 * Third tier of the ticket sort. When category and index tie, items are ordered by their nullable
 * name resource id, with nulls first. The chain is built as
 * NameComparator(IndexComparator(CategoryComparator)).
 */
package app.buytickets;


import java.util.Comparator;

public final class NameComparator<T> implements Comparator {
    public final Comparator delegate;

    public NameComparator(IndexComparator indexComparator) {
        this.delegate = indexComparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int iH;
        int iCompare = this.delegate.compare(obj, obj2);
        if (iCompare == 0) {
            iH = kotlin.comparisons.ComparisonsKt.compareValues(((TicketWrapper) obj).name, ((TicketWrapper) obj2).name);
        } else {
            iH = iCompare;
        }
        return iH;
    }
}
