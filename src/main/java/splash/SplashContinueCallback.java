package splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * onContextAvailable forwards to inject, whose navigated flag turns repeated calls into no-ops.
 */
public final class SplashContinueCallback implements OnContextAvailableListener {
    public final SplashActivityBase owner;

    public SplashContinueCallback(SplashActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        owner.inject();
    }
}
