/*
 * Orders PlannedDeparture objects by their getDateTime() values through Kotlin's compareValues,
 * which places a null time before any non-null one.
 */
package app.timetable2;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparture;

public final class DepartureTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((PlannedDeparture) a).getDateTime(), ((PlannedDeparture) b).getDateTime());
    }
}
