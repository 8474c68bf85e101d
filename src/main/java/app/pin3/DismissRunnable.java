package app.pin3;

// Dismisses the host sheet when it is posted after the delay
public final class DismissRunnable implements Runnable {

    // Sheet to dismiss
    public final ForgotPinBottomSheet host;

    /** Constructs the {@link DismissRunnable} */
    public DismissRunnable(ForgotPinBottomSheet host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // Dismissal happens only if host.isAdded() returns true at the moment this task fires.
        if (host.isAdded()) {
            host.dismissAllowingStateLoss();
        }
    }

}
