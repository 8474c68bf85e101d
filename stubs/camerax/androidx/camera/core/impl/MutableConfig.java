// Stand-in for CameraX (not served here), written from the app's callers: only the members the app
// calls. A Config whose options can be set.
package androidx.camera.core.impl;

public interface MutableConfig extends Config {
    <T> void insertOption(Option<T> opt, T value);
}
