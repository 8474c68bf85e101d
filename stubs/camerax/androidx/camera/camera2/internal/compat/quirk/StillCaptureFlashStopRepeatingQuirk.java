// Stand-in for CameraX (not served here), written from the app's callers. On this device a still
// capture with flash on or auto needs the repeating request stopped first, or it may not complete.
package androidx.camera.camera2.internal.compat.quirk;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

import java.util.Locale;

public class StillCaptureFlashStopRepeatingQuirk implements Quirk {
    static boolean load() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        return "SAMSUNG".equals(manufacturer.toUpperCase(Locale.US))
                && model.toUpperCase(Locale.US).startsWith("SM-A716");
    }
}
