/*
 * Orders PassingLine objects by their line number strings in natural string order, so "10" sorts
 * before "2"; any other element type fails the cast.
 */
package app.neareststop;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.line.PassingLine;

public final class LineNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((PassingLine) t).getLineNumberString(), ((PassingLine) t2).getLineNumberString());
    }
}
