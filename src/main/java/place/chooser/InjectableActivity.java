/*
 * Base activity that registers ActivityInjectionListener when constructed, so injection runs once
 * the context is available. The injected10 flag makes inject act only on its first call.
 */
package place.chooser;

import app.ui.base.MainActivity2;

import pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserActivity;

public abstract class InjectableActivity extends MainActivity2 {

  public boolean injected10 = false;

  public InjectableActivity() {

    super();
    addOnContextAvailableListener(new ActivityInjectionListener(this));
  }

  @Override
  public final void inject() {
    if (!injected10) {
      // The flag is set before injecting, so any later or re-entrant call skips injection.
      injected10 = true;
      ((ActivityInjector)generatedComponent()).injectInto((PlaceChooserActivity)this);
    }
  }
}
