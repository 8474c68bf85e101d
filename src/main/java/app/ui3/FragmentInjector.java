/*
 * Contract through which the component injects a CountryCodeBottomSheet.
 */
package app.ui3;

public interface FragmentInjector {
    void inject(CountryCodeBottomSheet countryCodeBottomSheet);
}
