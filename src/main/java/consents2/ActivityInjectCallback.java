/*
 * Runs the activity's injection once a Context is attached: onContextAvailable ignores the Context
 * and calls inject() on the stored ConsentsActivityBase.
 */
package consents2;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjectCallback implements OnContextAvailableListener {
    public final ConsentsActivityBase activity;

    public ActivityInjectCallback(ConsentsActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
