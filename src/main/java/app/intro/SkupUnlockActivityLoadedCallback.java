package app.intro;

import contextaware.ActivityTask;

/**
 * Task registered by SkupUnlockActivityBase; running it triggers the one-time injection.
 */
public final class SkupUnlockActivityLoadedCallback implements ActivityTask {
    public final SkupUnlockActivityBase activity;

    public SkupUnlockActivityLoadedCallback(SkupUnlockActivityBase skupUnlockActivityBase) {
        this.activity = skupUnlockActivityBase;
    }

    @Override
    public final void run() {
        this.activity.inject();
    }
}
