/*
 * Registers a context listener so that injection runs as soon as a context exists, and injects the
 * activity through the generated component at most once per instance.
 */
package app.mainui;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;

public abstract class MainActivityBase extends MainActivity2 {
  public boolean injected = false;

  public MainActivityBase() {
    addOnContextAvailableListener(new ActivityCallback(this));
  }

  @Override
  public final void inject() {
    // The flag is set before the component call, so any later call to inject, from the listener or
    // elsewhere, returns here.
    if (this.injected)
      return; 
    this.injected = true;
    ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) this);
  }
}
