/*
 * Orders ClockSource entries by toDistance parsed as an int, ascending, nulls first, like
 * FirstStopNumberComparator; StopsFilterFunction uses it when falling back among entries for which
 * hasDirectionTs is true.
 */
package app.rail.search;

import model.ClockSource;
import java.util.Comparator;

public final class SecondStopNumberComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        ClockSource it = (ClockSource) a;
        return kotlin.comparisons.ComparisonsKt.compareValues(it.toDistance != null ?
                        Integer.valueOf(Integer.parseInt(it.toDistance)) : null,
                ((ClockSource) b).toDistance != null ?
                        Integer.valueOf(Integer.parseInt(((ClockSource) b).toDistance)) : null
        );
    }
}
