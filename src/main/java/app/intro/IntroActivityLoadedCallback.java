package app.intro;

import contextaware.ActivityTask;

/**
 * Task registered by IntroActivityBase; running it triggers the activity's one-time injection.
 */
public final class IntroActivityLoadedCallback implements ActivityTask {
    public final IntroActivityBase activity;

    public IntroActivityLoadedCallback(IntroActivityBase introActivityBase) {
        this.activity = introActivityBase;
    }

    @Override
    public final void run() {
        this.activity.inject();
    }
}
