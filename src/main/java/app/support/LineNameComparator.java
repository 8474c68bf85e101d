/*
 * Orders passing lines by their line number as text, so "10" sorts before "9" and letters sort by
 * character code. A null string sorts first.
 */
package app.support;


import java.util.Comparator;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.line.PassingLine;

public final class LineNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((PassingLine) obj).getLineNumberString(), ((PassingLine) obj2).getLineNumberString());
    }
}
