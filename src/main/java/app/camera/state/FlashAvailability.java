package app.camera.state;

import t.s_2;
import x.a1_2;

public final class FlashAvailability {
    public final boolean hasFlash;

    public FlashAvailability(a1_2 cameraDeviceInfo) {
        // Read once at construction; later device info changes are not reflected.
        this.hasFlash = cameraDeviceInfo.b(s_2.class);
    }
}
