/*
 * Orders passing lines by their line number as an integer, so "9" sorts before "10". Numbers that
 * do not parse, such as "N1", become null and sort ahead of every numeric one, tied with each
 * other.
 */
package app.support;


import java.util.Comparator;

import kotlin.text.StringsKt;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.line.PassingLine;

public final class LineNumberComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(StringsKt.toIntOrNull(((PassingLine) obj).getLineNumberString()), StringsKt.toIntOrNull(((PassingLine) obj2).getLineNumberString()));
    }
}
