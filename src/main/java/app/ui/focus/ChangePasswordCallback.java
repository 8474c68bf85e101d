package app.ui.focus;

import c.ActivityTask;

/**
 * Queued activity task whose only job is to trigger the owner's one-time injection.
 */
public final class ChangePasswordCallback implements ActivityTask {

    public final ChangePasswordActivityBase owner;

    public ChangePasswordCallback(ChangePasswordActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.inject();
    }
}
