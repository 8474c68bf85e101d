/*
 * Orders PassingLine objects by their line number parsed as an integer, so "2" sorts before "10".
 */
package app.neareststop;

import kotlin.comparisons.ComparisonsKt;

import kotlin.text.StringsKt;

import java.util.Comparator;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.line.PassingLine;

public final class LineNumberComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        PassingLine passingLine = (PassingLine) t;
        PassingLine passingLine2 = (PassingLine) t2;
        // A number that does not parse becomes null, which compareValues places before any
        // integer; NearestStopAdapter filters such lines out before using this comparator.
        return ComparisonsKt.compareValues(StringsKt.toIntOrNull(passingLine.getLineNumberString()), StringsKt.toIntOrNull(passingLine2.getLineNumberString()));
    }
}
