/*
 * Fetches h_2.a(q_2.class) once when constructed and keeps the result in a final public field.
 */
package app.camera.state;

import t.h_2;
import t.q_2;

public final class CameraServiceLocator {
    public final q_2 cameraService;

    public CameraServiceLocator() {
        q_2 cameraService2 = h_2.a(q_2.class);
        this.cameraService = cameraService2;
    }
}
