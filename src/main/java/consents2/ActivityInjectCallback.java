package consents2;

import c.b_2;

public final class ActivityInjectCallback implements b_2 {
    public final ConsentsActivityBase activity;

    public ActivityInjectCallback(ConsentsActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.inject();
    }
}
