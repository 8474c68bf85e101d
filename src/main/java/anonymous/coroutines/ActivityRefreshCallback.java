/*
 * Listener that runs once the activity's context is ready and calls inject() on the owning
 * AnonymousAccountBaseActivity, which then hands the activity to its handler.
 */
package anonymous.coroutines;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityRefreshCallback implements OnContextAvailableListener {

    public final AnonymousAccountBaseActivity owner;

    public ActivityRefreshCallback(AnonymousAccountBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        owner.inject();
    }
}
