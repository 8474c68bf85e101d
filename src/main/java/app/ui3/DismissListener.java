/*
 * Callback with a single notification of dismissal that takes no arguments.
 */
package app.ui3;

public interface DismissListener {
    void onDismiss();
}
