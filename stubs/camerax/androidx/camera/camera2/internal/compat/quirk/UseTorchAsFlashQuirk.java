// Stand-in for CameraX (not served here), written from the app's callers. A camera whose flash
// misbehaves in still capture, so the torch is turned on instead.
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

public class UseTorchAsFlashQuirk implements Quirk {
}
