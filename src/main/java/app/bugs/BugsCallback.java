package app.bugs;

import callback.ActivityTask;

/**
 * Defers to BugsActivityBase.inject(), whose flag makes repeat runs no-ops.
 */
public final class BugsCallback implements ActivityTask {
    public final BugsActivityBase activity;

    public BugsCallback(BugsActivityBase bugsActivityBase) {
        this.activity = bugsActivityBase;
    }

    @Override
    public final void run() {
        this.activity.inject();
    }
}
