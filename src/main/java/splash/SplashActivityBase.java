/*
 * Activity base that calls inject once its context is available, and inject passes the activity to
 * SplashNavigator.navigateToMain at most once.
 */
package splash;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.splash.SplashActivity;

public abstract class SplashActivityBase extends MainActivity2 {
  public boolean navigated = false;

  public SplashActivityBase() {
    addOnContextAvailableListener(new SplashContinueCallback(this));
  }

  @Override
  public final void inject() {
    if (navigated) return;
    navigated = true;

    ((SplashNavigator)generatedComponent())
      .navigateToMain((SplashActivity)(Object)this);
  }
}
