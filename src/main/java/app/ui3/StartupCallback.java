/*
 * A single callback with no arguments; HiltFragmentBaseB calls it on the generated component
 * during the first attach.
 */
package app.ui3;

public interface StartupCallback {
    void onReady();
}
