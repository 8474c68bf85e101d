/*
 * Context-available listener that forwards to the activity's inject method; the activity's own
 * flag keeps repeated notifications from injecting twice.
 */
package app.closeaccount;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CloseAccountActivityCallback implements OnContextAvailableListener {
    public final CloseAccountActivityBase activity;

    public CloseAccountActivityCallback(CloseAccountActivityBase closeAccountActivityBase) {
        this.activity = closeAccountActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
