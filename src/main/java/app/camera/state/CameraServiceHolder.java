/*
 * Holds the value returned by h_2.a(q_2.class), fetched once at construction and never reassigned.
 */
package app.camera.state;

import t.h_2;
import t.q_2;

public final class CameraServiceHolder {
    public final q_2 cameraService;

    public CameraServiceHolder() {
        q_2 cameraService2 = h_2.a(q_2.class);
        this.cameraService = cameraService2;
    }
}
