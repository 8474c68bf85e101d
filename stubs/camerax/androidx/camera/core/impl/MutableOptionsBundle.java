// Stand-in for CameraX (not served here), written from the app's callers: only the members the app
// calls. The options a use case builder collects.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;

public final class MutableOptionsBundle extends OptionsBundle implements MutableConfig {
    private MutableOptionsBundle() {
        super(new LinkedHashMap<>());
    }

    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    @Override
    public <T> void insertOption(Option<T> opt, T value) {
        values.put(opt.getId(), value);
    }
}
