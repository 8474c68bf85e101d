/*
 * Pair of callbacks for a closing event and an opening event.
 */
package app.ui3;

public interface LifecycleListener {
    void onClose();
    void onOpen();
}
