// Stand-in for CameraX (not served here), written from the app's callers: only the members the app
// calls. What is known about one frame.
package androidx.camera.core;

public interface ImageInfo {
    /** Degrees (0, 90, 180, 270) the frame must be turned clockwise to stand upright. */
    int getRotationDegrees();
}
