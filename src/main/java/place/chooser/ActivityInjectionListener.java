package place.chooser;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjectionListener implements OnContextAvailableListener {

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
