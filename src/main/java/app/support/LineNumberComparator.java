package app.support;

import androidx.fragment.app.s0_2;

import java.util.Comparator;

import id.IntParser;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.line.PassingLine;

public final class LineNumberComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Parsed integer values are compared, unlike LineNameComparator, which compares the raw
        // strings.
        return s0_2.h(IntParser.parse(((PassingLine) obj).getLineNumberString()), IntParser.parse(((PassingLine) obj2).getLineNumberString()));
    }
}
