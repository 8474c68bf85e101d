package app.freeday;

/**
 * Entry point for fragment dependency injection.
 */
public interface InfoFragmentInjector {
  /**
   * Inject dependencies into {@link FreeTransportDayInfoFragment}.
   */
  void injectInfoFragment();
}
