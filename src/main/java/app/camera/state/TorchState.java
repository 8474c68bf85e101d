package app.camera.state;

import t.d_2;
import x.a1_2;

public final class TorchState {
    public boolean torchEnabled = false;
    public final boolean hasTorch;

    /**
     * hasTorch only tells whether the device info holds a d_2 entry; torchEnabled starts false.
     */
    public TorchState(a1_2 cameraDeviceInfo) {
        boolean z;
        if (cameraDeviceInfo.c(d_2.class) != null) {
            z = true;
        } else {
            z = false;
        }
        this.hasTorch = z;
    }
}
