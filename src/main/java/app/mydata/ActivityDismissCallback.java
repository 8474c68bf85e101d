package app.mydata;

import c.b_2;

/**
 * Forwards the callback to inject(), which ignores every call after the first.
 */
public final class ActivityDismissCallback implements b_2 {
    public final MyDataActivityBase activity;

    public ActivityDismissCallback(MyDataActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.inject();
    }
}
