package transaction;

/**
 * Calls the activity's inject() when a() fires; the activity registers this from its constructor.
 */
public final class ActivityInjectRunner implements c.b_2 {

    public final InjectableTransactionActivity activity;

    public ActivityInjectRunner(final InjectableTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.inject();
    }
}
