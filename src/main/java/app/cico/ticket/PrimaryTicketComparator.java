/*
 * Orders ClockSource items by primarySortKey using Kotlin's compareValues, which sorts a null key
 * before any non-null one.
 */
package app.cico.ticket;


import java.util.Comparator;

import model.ClockSource;

public final class PrimaryTicketComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ClockSource) t).primarySortKey, ((ClockSource) t2).primarySortKey);
    }

}
