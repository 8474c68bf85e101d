package consents;

import c.b_2;

/**
 * Forwards b_2's a() callback to the activity's inject().
 */
public final class ActivityInjectorCallback implements b_2 {
    public final InjectingActivity activity;

    public ActivityInjectorCallback(final InjectingActivity injectingActivity) {
        this.activity = injectingActivity;
    }

    @Override
    public final void a() {
        this.activity.inject();
    }
}
