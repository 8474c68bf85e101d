/*
 * Injection entry point that BaseFragment.inject calls to fill ChoosePayMethodFragment's fields.
 */
package app.paymethod;

public interface FragmentInjector {
    void inject(ChoosePayMethodFragment choosePayMethodFragment);
}
