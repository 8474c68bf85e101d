// Stand-in for CameraX (not served here), written from the app's callers: only the members the app
// calls. Controls a bound camera (torch, focus and metering).
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);

    ListenableFuture<Void> cancelFocusAndMetering();
}
