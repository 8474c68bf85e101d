/*
 * Listener registered by IntroActivityBase's constructor. When the activity's context becomes
 * available it calls inject, which does its work only the first time.
 */
package app.intro;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class IntroActivityLoadedCallback implements OnContextAvailableListener {
    public final IntroActivityBase activity;

    public IntroActivityLoadedCallback(IntroActivityBase introActivityBase) {
        this.activity = introActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
