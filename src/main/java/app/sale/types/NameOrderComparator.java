/*
 * Orders ClockSource items by company name using compareValues, so a null name sorts ahead of
 * every non-null name.
 */
package app.sale.types;

import model.ClockSource;

import java.util.Comparator;

public final class NameOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ClockSource) first).getCompanyName(), ((ClockSource) second).getCompanyName());
    }
}
