/*
 * Small helpers: one finishes a toString string, the other fetches the host activity's
 * ViewModelStore.
 */
package app.account;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

public final class AccountUtilsKt {
    public static final String appendAndToString(StringBuilder sb, Integer num, char c) {
        // A null Integer is appended as "null"; for example, "AccountActivityArgs(intentFlags="
        // plus null and ')' gives "AccountActivityArgs(intentFlags=null)".
        sb.append(num);
        sb.append(c);
        return sb.toString();
    }

    public static final ViewModelStore activityViewModelStore(Fragment fragment, String attributeName) {
        // requireActivity throws IllegalStateException if the fragment is not attached;
        // attributeName becomes the error message if the store is null.
        ViewModelStore v = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(v, attributeName);
        return v;
    }
}
