/*
 * Static helpers: a fixed one-element iterator of main-dispatcher factories, a Parcel writer that
 * puts a marker before an Integer, and an error logger that appends the throwable to a prefix.
 */
package app.claim.model;

import android.os.Parcel;

import app.logarchive.LogManager;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ClaimUtils {
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static void writeOptionalInt(Parcel parcel, int marker, Integer value) {
        parcel.writeInt(marker);
        // value is unboxed here, so it must be non-null.
        parcel.writeInt(value.intValue());
    }

    public static void logError(String prefix, Throwable th, LogManager logManager, String tag) {
        logManager.error(prefix + th, tag);
    }
}
