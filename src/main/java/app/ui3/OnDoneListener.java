/*
 * Callback with a single completion notification that takes no arguments.
 */
package app.ui3;

public interface OnDoneListener {
    void onDone();
}
