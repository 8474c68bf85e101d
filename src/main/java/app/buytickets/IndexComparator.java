/*
 * Second tier of the ticket sort. It asks the category comparator first and, only on a tie,
 * compares the groups' integer index, with a null group or index sorting first.
 */
package app.buytickets;


import java.util.Comparator;

import pl.fenteto.module.network.models.mmm.TicketGroup;

public final class IndexComparator<T> implements Comparator {
    public final Comparator delegate;

    public IndexComparator(CategoryComparator categoryComparator) {
        this.delegate = categoryComparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int iH;
        // For example, two items in the same category with indexes 2 and 5 get 0 from the
        // delegate, then a negative result from the index comparison.
        int iCompare = this.delegate.compare(obj, obj2);
        if (iCompare == 0) {
            TicketGroup group = ((TicketWrapper) obj).group;
            Integer index = group != null ? group.getIndex() : null;
            TicketGroup group2 = ((TicketWrapper) obj2).group;
            iH = kotlin.comparisons.ComparisonsKt.compareValues(index, group2 != null ? group2.getIndex() : null);
        } else {
            iH = iCompare;
        }
        return iH;
    }
}
