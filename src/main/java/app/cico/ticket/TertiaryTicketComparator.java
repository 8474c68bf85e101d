/*
 * Adds tertiarySortKey as the last tie-breaker after the wrapped comparator's primary and
 * secondary keys.
 */
package app.cico.ticket;


import java.util.Comparator;

import model.ClockSource;

public final class TertiaryTicketComparator<T> implements Comparator {
    public final Comparator previous;

    public TertiaryTicketComparator(SecondaryTicketComparator comparator) {
        this.previous = comparator;
    }

    @Override
    public final int compare(Object t, Object t2) {
        int comparedValue = this.previous.compare(t, t2);
        // Any nonzero earlier result wins. Only a full tie on both earlier keys reaches the
        // tertiary key.
        return comparedValue == 0 ? kotlin.comparisons.ComparisonsKt.compareValues(((ClockSource) t).tertiarySortKey, ((ClockSource) t2).tertiarySortKey) : comparedValue;
    }
}
