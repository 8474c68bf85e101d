package pep.payform.coroutines;

/**
 * Forwards the callback to the activity's inject(), which notifies at most once.
 */
public final class ActivityCallback implements c.b_2 {
    public final SecureFormActivityBase activity;

    public ActivityCallback(SecureFormActivityBase activityBase) {
        this.activity = activityBase;
    }

    @Override
    public final void a() {
        this.activity.inject();
    }
}
