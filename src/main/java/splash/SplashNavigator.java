/*
 * Hook that SplashActivityBase.inject calls with the splash activity.
 */
package splash;

import pl.fenteto.innompa.module.core.ui.splash.SplashActivity;

public interface SplashNavigator {
    void navigateToMain( SplashActivity activity);

}
