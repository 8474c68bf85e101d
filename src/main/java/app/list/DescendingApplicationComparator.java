package app.list;

import androidx.fragment.app.s0_2;

import app.claim.model.ApplicationModel;

import java.util.Comparator;

public final class DescendingApplicationComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // The second item's timestamp is passed first, so each pair is compared in reverse.
        return s0_2.h(((ApplicationModel) t2).timestamp, ((ApplicationModel) t).timestamp);
    }
}
