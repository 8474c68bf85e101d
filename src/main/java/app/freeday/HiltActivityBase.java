/*
 * Base activity that injects itself once. The constructor registers an InjectCallback, which calls
 * inject when a context is available; the injected12 flag makes later calls do nothing. inject
 * casts this to FreeTransportDayActivity.
 */
package app.freeday;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.free_day.FreeTransportDayActivity;

/**
 *  Injectable activity.
 */
public abstract class HiltActivityBase extends MainActivity2 {
  public boolean injected12 = false;

  public HiltActivityBase() {
    final InjectCallback callback = new InjectCallback(this);
    this.addOnContextAvailableListener(callback);
  }
  @Override
  public final void inject() {
    if (!injected12) {
      injected12 = true;
      final ActivityInjector injector = (ActivityInjector) generatedComponent();
      injector.inject((FreeTransportDayActivity) this);
    }
  }
}
