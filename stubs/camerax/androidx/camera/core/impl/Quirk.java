// Stand-in for CameraX (not served here), written from the app's callers: only the members the app
// calls. Marks a known problem of a device or camera that a workaround must allow for.
package androidx.camera.core.impl;

public interface Quirk {
}
