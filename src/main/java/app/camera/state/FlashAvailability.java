/*
 * Records once, at construction, whether the given Quirks set contains UseTorchAsFlashQuirk;
 * hasFlash reflects only that membership test.
 */
package app.camera.state;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;
import androidx.camera.core.impl.Quirks;

public final class FlashAvailability {
    public final boolean hasFlash;

    public FlashAvailability(Quirks cameraDeviceInfo) {
        this.hasFlash = cameraDeviceInfo.contains(UseTorchAsFlashQuirk.class);
    }
}
