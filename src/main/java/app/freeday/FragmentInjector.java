package app.freeday;

/**
 * Entry point for fragment dependency injection.
 */
public interface FragmentInjector {
  /**
   * Inject dependencies into {@link FreeTransportDayFragment}.
   */
  void injectFragment();
}
