/*
 * Forwards the context-available event to TripActivityBase.inject() and ignores the context
 * itself; the activity's own flag stops repeated events from injecting twice.
 */
package app.trip.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class TripActivityInjectCallback implements OnContextAvailableListener {
    public final TripActivityBase activity;

    public TripActivityInjectCallback(TripActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
