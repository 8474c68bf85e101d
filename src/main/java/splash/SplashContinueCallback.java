package splash;

/**
 * a() forwards to continueToMain, whose navigated flag turns repeated calls into no-ops.
 */
public final class SplashContinueCallback implements c.b_2 {
    public final SplashActivityBase owner;

    public SplashContinueCallback(SplashActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        owner.continueToMain();
    }
}
