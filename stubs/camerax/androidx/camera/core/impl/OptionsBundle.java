// Stand-in for CameraX (not served here), written from the app's callers: only the members the app
// calls. Options kept by their ids; OptionsBundle.from gives a fixed copy.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

public class OptionsBundle implements Config {
    final Map<String, Object> values;

    OptionsBundle(Map<String, Object> values) {
        this.values = values;
    }

    /** A copy of the options of the config as they are now. */
    public static OptionsBundle from(Config config) {
        if (config instanceof OptionsBundle) {
            return new OptionsBundle(new LinkedHashMap<>(((OptionsBundle) config).values));
        }
        throw new IllegalArgumentException("Unknown config " + config);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T retrieveOption(Option<T> id) {
        if (!values.containsKey(id.getId())) {
            throw new IllegalArgumentException("Option does not exist: " + id.getId());
        }
        return (T) values.get(id.getId());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T retrieveOption(Option<T> id, T valueIfMissing) {
        return values.containsKey(id.getId()) ? (T) values.get(id.getId()) : valueIfMissing;
    }

    @Override
    public boolean containsOption(Option<?> id) {
        return values.containsKey(id.getId());
    }
}
