/*
 * Injects dependencies into an EditSubscriptionFragment; InjectableBaseFragment calls it at most
 * once per instance.
 */
package app.subscription.ui;

public interface FragmentInjector {
  void injectFragment(EditSubscriptionFragment fragment);
}
