package place.chooser;

import c.b_2;

public final class ActivityInjectionListener implements b_2 {

  public final InjectableActivity activity;

  public ActivityInjectionListener(InjectableActivity activity) {
    this.activity = activity;
  }

  /**
   * Registered by InjectableActivity; forwards to inject().
   */
  @Override
  public final void a() {
    activity.inject();
  }
}
