/*
 * Decides whether a capture batch asks for flash on a device that has
 * StillCaptureFlashStopRepeatingQuirk. The constructor looks up the quirk once and caches the
 * result in hasAeModeSupport. hasFlashAeMode combines that with its flag and with each request's
 * CONTROL_AE_MODE.
 */
package app.camera.state;

import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk;

public final class AeModeChecker {
    public final boolean hasAeModeSupport;

    public AeModeChecker() {
        boolean z;
        if (DeviceQuirks.get(StillCaptureFlashStopRepeatingQuirk.class) != null) {
            z = true;
        } else {
            z = false;
        }
        this.hasAeModeSupport = z;
    }

    public final boolean hasFlashAeMode(ArrayList arrayList, boolean z) {
        // Both gates must pass before the list is scanned, and an empty list yields false. The
        // first request in mode 2 or 3 returns true at once, without checking the rest.
        if (!this.hasAeModeSupport || !z) {
            return false;
        }
        for (CaptureRequest request : (ArrayList<CaptureRequest>) arrayList) {
            int intValue = request.get(CaptureRequest.CONTROL_AE_MODE).intValue();
            // 2 and 3 are the auto-flash and always-flash AE modes
            if (intValue == 2 || intValue == 3) {
                return true;
            }
        }
        return false;
    }
}
