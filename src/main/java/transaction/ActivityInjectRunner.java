package transaction;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Calls the activity's inject() when a() fires; the activity registers this from its constructor.
 */
public final class ActivityInjectRunner implements OnContextAvailableListener {

    public final InjectableTransactionActivity activity;

    public ActivityInjectRunner(final InjectableTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.inject();
    }
}
