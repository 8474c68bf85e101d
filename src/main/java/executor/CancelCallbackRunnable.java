/*
 * Removes a posted handler callback when run, but only once, because the owner's shared pending
 * slot is cleared first.
 */
package executor;

import callbacks.CallbackHost;

public final class CancelCallbackRunnable implements Runnable {
    public final CancelledTaskHolder owner;

    public CancelCallbackRunnable(CancelledTaskHolder cancelledTaskHolder) {
        this.owner = cancelledTaskHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CancelledTaskHolder cancelledTaskHolder = this.owner;
        // The atomic getAndSet means only the caller that finds a non-null value removes the
        // runnable.
        if (cancelledTaskHolder.outer.pending.getAndSet(null) != null) {
            ((CallbackHost.HandlerCallback) cancelledTaskHolder).handler.removeCallbacks(((CallbackHost.HandlerCallback) cancelledTaskHolder).runnable);
        }
    }
}
