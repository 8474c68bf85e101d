package app.sale.types;

import androidx.fragment.app.s0_2;
import cm.ClockSource;

import java.util.Comparator;

/**
 * Orders ClockSource items by sortName; any other element type throws ClassCastException.
 */
public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return s0_2.h(((ClockSource) first).sortName, ((ClockSource) second).sortName);
    }
}
