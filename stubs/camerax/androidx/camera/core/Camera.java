// Stand-in for CameraX (not served here), written from the app's callers: only the members the app
// calls. A camera bound to a lifecycle.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
