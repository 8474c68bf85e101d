/*
 * Orders ApplicationModel rows by timestamp, newest first, by comparing the second argument's
 * timestamp with the first's.
 */
package app.list;


import app.claim.model.ApplicationModel;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class DescendingApplicationComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((ApplicationModel) t2).timestamp, ((ApplicationModel) t).timestamp);
    }
}
