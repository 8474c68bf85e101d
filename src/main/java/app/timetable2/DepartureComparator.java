/*
 * Compares two departures through the line number string of their trip's line, using Kotlin's
 * compareValues, which ranks a null value before any non-null one.
 */
package app.timetable2;

import kotlin.comparisons.ComparisonsKt;

import departure.ExtendedPlannedDeparture;

import java.util.Comparator;

/* Orders departures by their line number. */
public final class DepartureComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Strings compare character by character, so "10" sorts before "9"; any argument that is
        // not an ExtendedPlannedDeparture throws ClassCastException.
        return ComparisonsKt.compareValues(((ExtendedPlannedDeparture)obj).trip.getLine().getLineNumberString(), ((ExtendedPlannedDeparture)obj2).trip.getLine().getLineNumberString());
    }
}
