// Stand-in for CameraX (not served here), written from the app's callers: only the members the app
// calls. The values of CameraInfo.getTorchState().
package androidx.camera.core;

public final class TorchState {
    public static final int OFF = 0;
    public static final int ON = 1;

    private TorchState() {
    }
}
