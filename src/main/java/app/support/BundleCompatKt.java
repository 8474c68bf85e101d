package app.support;

import android.os.Build;
import android.os.Bundle;

/**
 * Gets a parcelable from the Bundle; if the API level is lower than 33, the explicit type given as a parameter is ignored.
 * @param cls The class of the parcelable expected to be retrieved.
 * @return The value of the mapping of the desired type, or null if none was found or it is of the wrong type.
 */
public final class BundleCompatKt {
    /**
     * On API 33 and later the typed lookup is used; older levels call the untyped getParcelable,
     * ignoring cls.
     */
    public static final <T> T getParcelableCompat(Bundle bundle, String str, Class<T> cls) {
        if (Build.VERSION.SDK_INT >= 33) {
            return (T)bundle.getParcelable(str, cls);
        }
        return  bundle.getParcelable(str);
    }
}
