/*
 * Runs the activity's inject method when its context becomes available; HiltActivityBase registers
 * one in its constructor, and inject ignores repeat calls.
 */
package app.cardsui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjectListener implements OnContextAvailableListener {
    public final HiltActivityBase activity;

    public ActivityInjectListener(HiltActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
