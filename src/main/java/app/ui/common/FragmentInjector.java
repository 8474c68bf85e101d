/*
 * Injection hook that HiltFragment calls once to inject a MyApplicationsFragment.
 */
package app.ui.common;

public interface FragmentInjector {
  void injectFragment(MyApplicationsFragment fragment);
}
