/*
 * Builds on a PrimaryTicketComparator by breaking ties with secondarySortKey, compared through
 * compareValues.
 */
package app.cico.ticket;


import java.util.Comparator;

import model.ClockSource;

public final class SecondaryTicketComparator<T> implements Comparator {
    public final Comparator previous;

    public SecondaryTicketComparator(PrimaryTicketComparator comparator) {
        this.previous = comparator;
    }

    @Override
    public final int compare(Object t, Object t2) {
        int comparedValue = this.previous.compare(t, t2);
        // Example: equal primary keys with secondary keys 1 and 2 give a negative result.
        return comparedValue == 0 ? kotlin.comparisons.ComparisonsKt.compareValues(((ClockSource) t).secondarySortKey, ((ClockSource) t2).secondarySortKey) : comparedValue;
    }
}
