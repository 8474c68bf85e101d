/*
 * Injection entry point that InjectableHiltFragment reaches through generatedComponent() for
 * EditPhoneNumberFragment.
 */
package app.ui.mydata;

public interface FragmentInjector {
    void inject(EditPhoneNumberFragment fragment);
}
