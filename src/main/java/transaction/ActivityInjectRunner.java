package transaction;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Calls the activity's inject() when onContextAvailable fires; the activity registers this from its constructor.
 */
public final class ActivityInjectRunner implements OnContextAvailableListener {

    public final InjectableTransactionActivity activity;

    public ActivityInjectRunner(final InjectableTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
