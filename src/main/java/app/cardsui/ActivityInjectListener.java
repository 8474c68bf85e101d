package app.cardsui;

import c.b_2;

/**
 * Registered by the activity constructor. a() triggers the one-time injection.
 */
public final class ActivityInjectListener implements b_2 {
    public final HiltActivityBase activity;

    public ActivityInjectListener(HiltActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.inject();
    }
}
