/*
 * Orders ExtendedPlannedDeparture objects by their line number strings compared as text, so "10"
 * sorts before "9"; a null string sorts first.
 */
package app.timetable2;

import kotlin.comparisons.ComparisonsKt;

import departure.ExtendedPlannedDeparture;

import java.util.Comparator;

public final class LineNumberComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((ExtendedPlannedDeparture) a).trip.getLine().getLineNumberString(), ((ExtendedPlannedDeparture) b).trip.getLine().getLineNumberString());
    }
}
