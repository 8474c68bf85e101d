/*
 * Hilt component method that injects fields into a country code picker fragment.
 */
package countrycode;

public interface CountryCodePickerInjector {
    void injectCountryCodePicker(CountryCodePickerFragment fragment);
}
