package app.list;

import androidx.fragment.app.s0_2;

import app.claim.model.SimpleApplicationResponse;

import java.util.Comparator;

public final class NullSafeStringComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        SimpleApplicationResponse simpleApplicationResponse = (SimpleApplicationResponse) t;
        // A null item or a null start becomes the text "null". Starts compare as text, so the
        // order follows the string form.
        String valueOf = String.valueOf(simpleApplicationResponse != null ? simpleApplicationResponse.appValidityStart : null);
        SimpleApplicationResponse simpleApplicationResponse2 = (SimpleApplicationResponse) t2;
        return s0_2.h(valueOf, String.valueOf(simpleApplicationResponse2 != null ? simpleApplicationResponse2.appValidityStart : null));
    }
}
