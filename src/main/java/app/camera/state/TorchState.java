package app.camera.state;

import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;
import androidx.camera.core.impl.Quirks;

public final class TorchState {
    public boolean torchEnabled = false;
    public final boolean hasTorch;

    /**
     * hasTorch only tells whether the device info holds an AutoFlashUnderExposedQuirk entry;
     * torchEnabled starts false.
     */
    public TorchState(Quirks cameraDeviceInfo) {
        boolean z;
        if (cameraDeviceInfo.get(AutoFlashUnderExposedQuirk.class) != null) {
            z = true;
        } else {
            z = false;
        }
        this.hasTorch = z;
    }
}
