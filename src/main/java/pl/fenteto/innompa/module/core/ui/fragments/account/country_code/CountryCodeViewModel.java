/*
 * Builds the entries of a calling-code picker. buildCountryList reads the CountryCodes string
 * array through the formatter's resource context and turns each entry into a CountryCode with a
 * localized country name, a flag emoji and a '+'-prefixed calling code. It then maps every model
 * to a CountryCodeUiModel, whose background and selected flag depend on whether its calling code
 * matches the current value passed in.
 */
package pl.fenteto.innompa.module.core.ui.fragments.account.country_code;

import kotlin.jvm.internal.Intrinsics;
import app.claim.model.CountryCode;
import countrycode.CountryCodeUiModel;
import kotlin.text.StringsKt;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import app.repository.PhoneCountryFormatter;
import pl.fenteto.innompa.m2go.R;
import kotlin.collections.CollectionsKt;
import app.viewmodel2.BaseViewModel;

public final class CountryCodeViewModel extends BaseViewModel {

    /**
     * Its arrayResources context supplies the string array, and its static toFlagEmoji turns an
     * ISO code into a flag.
     */
    public final PhoneCountryFormatter phoneCountryFormatter;

    public CountryCodeViewModel(PhoneCountryFormatter phoneCountryFormatter) {
        this.phoneCountryFormatter = phoneCountryFormatter;
    }

    public final ArrayList buildCountryList(String countryCode) {
        String[] countryCodes = phoneCountryFormatter.arrayResources.context.getResources()
                .getStringArray(R.array.CountryCodes);

        List<CountryCode> countries = new ArrayList<>(countryCodes.length);

        // Each entry has the form "<calling code>,<ISO country code>"
        for (String code : countryCodes) {

            // For an entry such as "48,PL", index 0 is "48" and index 1 is "PL"; an entry without
            // a comma makes get(1) throw.
            List<String> allCurrentCountryCode = StringsKt.split(code,
                    new String[]{","}, false, 0);


            String countryCodeFromList = allCurrentCountryCode.get(1);

            // getDisplayCountry uses the device's default locale, so the names follow the user's
            // language.
            String countryName = new Locale("",
                    allCurrentCountryCode.get(1))
                    .getDisplayCountry();

            String countryFlagEmoji = PhoneCountryFormatter
                    .toFlagEmoji(allCurrentCountryCode.get(1));

            String callingCode = '+' + allCurrentCountryCode.get(0);

            CountryCode countryCodeModel = new CountryCode(countryName, countryCodeFromList, countryFlagEmoji,
                    callingCode);

            countries.add(countryCodeModel);

        }

        List<CountryCodeUiModel> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(countries, 10));

        for (CountryCode
                country : countries) {

            // The current value is "<flag> <calling code>"; compare by the part after the space
            boolean isCurrentValue = Intrinsics.areEqual(country.callingCode,
                    StringsKt.substringAfter(countryCode, " ", countryCode));

            items.add(new CountryCodeUiModel(/*icon*/isCurrentValue ? R.drawable
                    .rounded_selected_item : R.drawable.rounded_not_selected_item, country
                    .countryName, country.countryCode, country.countryFlagEmoji, isCurrentValue,
                    country.callingCode));
        }

        // The cast holds because items was created as an ArrayList.
        return (ArrayList) items;
    }
}
