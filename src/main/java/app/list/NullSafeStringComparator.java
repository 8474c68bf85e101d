/*
 * Orders SimpleApplicationResponse records by their validity start text. A null record or a null
 * start becomes the text "null", so the comparison never sees null and such records sort among the
 * strings by that text.
 */
package app.list;


import app.claim.model.SimpleApplicationResponse;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class NullSafeStringComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        SimpleApplicationResponse simpleApplicationResponse = (SimpleApplicationResponse) t;
        String valueOf = String.valueOf(simpleApplicationResponse != null ? simpleApplicationResponse.appValidityStart : null);
        SimpleApplicationResponse simpleApplicationResponse2 = (SimpleApplicationResponse) t2;
        return ComparisonsKt.compareValues(valueOf, String.valueOf(simpleApplicationResponse2 != null ? simpleApplicationResponse2.appValidityStart : null));
    }
}
