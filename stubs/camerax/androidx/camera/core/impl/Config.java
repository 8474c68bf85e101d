// Stand-in for CameraX (not served here), written from the app's callers: only the members the app
// calls. A set of options of a use case, each under its Option key.
package androidx.camera.core.impl;

public interface Config {

    /** The key of one option: an id and the class of its value. */
    final class Option<T> {
        private final String id;
        private final Class<?> valueClass;

        private Option(String id, Class<?> valueClass) {
            this.id = id;
            this.valueClass = valueClass;
        }

        public static <T> Option<T> create(String id, Class<?> valueClass) {
            return new Option<>(id, valueClass);
        }

        public String getId() {
            return id;
        }

        public Class<?> getValueClass() {
            return valueClass;
        }
    }

    /** @throws IllegalArgumentException when the option is not set */
    <T> T retrieveOption(Option<T> id);

    <T> T retrieveOption(Option<T> id, T valueIfMissing);

    boolean containsOption(Option<?> id);
}
