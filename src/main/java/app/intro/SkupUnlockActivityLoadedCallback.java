/*
 * Listener registered by SkupUnlockActivityBase's constructor. Once the activity's context is
 * available it calls inject, which only acts on its first call.
 */
package app.intro;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class SkupUnlockActivityLoadedCallback implements OnContextAvailableListener {
    public final SkupUnlockActivityBase activity;

    public SkupUnlockActivityLoadedCallback(SkupUnlockActivityBase skupUnlockActivityBase) {
        this.activity = skupUnlockActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
