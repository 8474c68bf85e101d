/*
 * Forwards the context-available event to BugsActivityBase.inject, so injection runs when the
 * activity gets a context; inject ignores repeat calls.
 */
package app.bugs;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BugsCallback implements OnContextAvailableListener {
    public final BugsActivityBase activity;

    public BugsCallback(BugsActivityBase bugsActivityBase) {
        this.activity = bugsActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
