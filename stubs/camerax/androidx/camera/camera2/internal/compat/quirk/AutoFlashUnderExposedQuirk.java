// Stand-in for CameraX (not served here), written from the app's callers. A camera whose photos come
// out under-exposed with auto flash, so the AE mode is overridden to always-flash after precapture.
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

public class AutoFlashUnderExposedQuirk implements Quirk {
}
