// Stand-in for CameraX (not served here), written from the app's callers. Checks each device quirk
// against this device's build fields.
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.List;

public class DeviceQuirksLoader {
    private DeviceQuirksLoader() {
    }

    static List<Quirk> loadQuirks() {
        List<Quirk> quirks = new ArrayList<>();
        if (StillCaptureFlashStopRepeatingQuirk.load()) {
            quirks.add(new StillCaptureFlashStopRepeatingQuirk());
        }
        return quirks;
    }
}
