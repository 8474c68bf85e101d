/*
 * Makes CicoActivity inject itself once its context is ready: the constructor registers an
 * OnReadyCallback, and inject hands the activity to the generated component's CicoActivityListener
 * on its first call only.
 */
package app.cico;

import app.ui.base.MainActivity2;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.CicoActivity;

public abstract class CicoActivityBase extends MainActivity2 {
  public boolean injected51 = false;

  public CicoActivityBase() {
    addOnContextAvailableListener(new OnReadyCallback(this));
  }

  @Override
  public final void inject() {
    if (this.injected51) {
      return;
    }
    this.injected51 = true;
    ((CicoActivityListener) generatedComponent()).onActivityReady((CicoActivity) this);
  }
}
