/*
 * Orders TicketWrapper items by their group's category string. A missing group or category counts
 * as null, and compareValues sorts null before any non-null value.
 */
package app.buytickets;


import java.util.Comparator;

import pl.fenteto.module.network.models.mmm.TicketGroup;

public final class CategoryComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        TicketGroup group = ((TicketWrapper) obj).group;
        String category = group != null ? group.getCategory() : null;
        TicketGroup group2 = ((TicketWrapper) obj2).group;
        return kotlin.comparisons.ComparisonsKt.compareValues(category, group2 != null ? group2.getCategory() : null);
    }
}
