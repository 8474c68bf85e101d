// Stand-in for CameraX (not served here), written from the app's callers: only the members the app
// calls. What is known about a bound camera.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    /** TorchState.OFF (0) or TorchState.ON (1). */
    LiveData<Integer> getTorchState();
}
