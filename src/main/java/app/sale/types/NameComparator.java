/*
 * Orders ClockSource items by company name through Kotlin's compareValues, which puts a null name
 * before any non-null one.
 */
package app.sale.types;

import model.ClockSource;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ClockSource) first).getCompanyName(), ((ClockSource) second).getCompanyName());
    }
}
