/*
 * Registered by MyDataActivityBase's constructor, this listener calls the activity's inject() once
 * a context becomes available, starting its one-time hand-off.
 */
package app.mydata;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

public final class ActivityDismissCallback implements OnContextAvailableListener {
    public final MyDataActivityBase activity;

    public ActivityDismissCallback(MyDataActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
