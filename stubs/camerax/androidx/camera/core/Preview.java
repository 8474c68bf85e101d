// Stand-in for CameraX (not served here), written from the app's callers: only the members the app
// calls. The camera preview; its frames go to the surface provider (a PreviewView).
package androidx.camera.core;

public final class Preview extends UseCase {

    /** Gives the surface the preview is drawn on. */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }

    private SurfaceProvider surfaceProvider;

    Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
