// Stand-in for CameraX (not served here), written from the app's callers: only the members the app
// calls. The quirks of the device as a whole (not of one camera), loaded once.
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

public class DeviceQuirks {
    private static final Quirks QUIRKS = new Quirks(DeviceQuirksLoader.loadQuirks());

    private DeviceQuirks() {
    }

    /** The device quirk of the given class, or null when it does not apply to this device. */
    public static <T extends Quirk> T get(Class<T> quirkClass) {
        return QUIRKS.get(quirkClass);
    }
}
