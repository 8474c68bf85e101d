/*
 * Declares storage operations for stops and lines; most take a Kotlin Continuation and return
 * Object, the Java signature of Kotlin suspend functions, while insertLine and insertStop are
 * plain blocking calls, insertStop returning a long.
 */
package app.stops;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StopDao {
    Object getStopByLocalId(int localId, Continuation<? super Stop2> continuation);

    Object getStopsWithLines(Continuation<? super Map<Stop2, ? extends List<Line2>>> continuation);

    Object getUpdateResult(Continuation<? super Unit> continuation);

    void insertLine(Line2 line);

    long insertStop(Stop2 stop);

    Object refreshStops(Continuation<? super Unit> continuation);

    Object deleteAllStops(Continuation<? super Unit> continuation);

    Object deleteAllLines(Continuation<? super Unit> continuation);

    Object getStopByStopId(int stopId, Continuation<? super Stop2> continuation);
}
