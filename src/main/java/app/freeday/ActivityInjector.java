package app.freeday;

import pl.fenteto.innompa.module.core.ui.free_day.FreeTransportDayActivity;

/**
 * Entry point of activity injector.
 */
public interface ActivityInjector {
  /**
   * Injects dependencies to {@link FreeTransportDayActivity}.
   *
   * @param activity Target activity.
   */
  void inject(final FreeTransportDayActivity activity);
}
