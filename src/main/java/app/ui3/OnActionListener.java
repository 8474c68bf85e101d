/*
 * Callback with a single action notification that takes no arguments.
 */
package app.ui3;

public interface OnActionListener {
    void onAction();
}
