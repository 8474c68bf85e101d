// Stand-in for CameraX (not served here), written from the app's callers: only the members the app
// calls. Something a camera is bound for (preview, analysis).
package androidx.camera.core;

public abstract class UseCase {
    UseCase() {
    }
}
