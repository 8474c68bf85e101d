package splash;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * a() forwards to continueToMain, whose navigated flag turns repeated calls into no-ops.
 */
public final class SplashContinueCallback implements OnContextAvailableListener {
    public final SplashActivityBase owner;

    public SplashContinueCallback(SplashActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        owner.continueToMain();
    }
}
