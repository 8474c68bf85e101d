/*
 * Holds the state of a phone number form and the helpers that format its calling code. toFlagEmoji
 * turns an ISO country code into regional indicator symbols. buildFlagLabel finds the country for
 * a calling code in the CountryCodes array and returns "<flag> <calling code>".
 * hasValidPhoneNumber checks the number held in _clientData, which has no default and must be
 * assigned before that call. Client is a mutable holder of seven nullable contact fields, created
 * empty in the constructor.
 */
package pl.fenteto.innompa.module.core.ui.fragments.my_data;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;



import java.util.ArrayList;
import java.util.Locale;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.UserDataRepository;


import kotlin.collections.CollectionsKt;

import app.instance.UserManager;
import app.viewmodel2.BaseAndroidViewModel;

public final class EditPhoneNumberFragmentViewModel extends BaseAndroidViewModel {
    public final Application application;
    public final UserDataRepository userDataRepository;
    public final MMMRepository mmmRepository;
    public final UserManager userManager;
    public final MutableLiveData<String> selectedCountryCode;
    public MyDataViewModel.ClientData2 _clientData;
    public Client client;
    public boolean isCodeValid;
    public boolean isNumberValid;
    /**
     * isCodeValid and isNumberValid start true in the constructor; this one keeps the Java default
     * of false.
     */
    public boolean isPhoneValid;

    public EditPhoneNumberFragmentViewModel(Application application, UserDataRepository userDataRepository, MMMRepository mmmRepository, UserManager userManager) {
        super(application);
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        Intrinsics.checkNotNullParameter(mmmRepository, "mmmRepository");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        this.application = application;
        this.userDataRepository = userDataRepository;
        this.mmmRepository = mmmRepository;
        this.userManager = userManager;
        this.client = new Client(0);
        this.isCodeValid = true;
        this.isNumberValid = true;
        this.selectedCountryCode = new MutableLiveData();
    }

    // Maps each letter A-Z to its Unicode regional indicator symbol (starting at U+1F1E6)
    public static String toFlagEmoji(String countryCode) {
        Locale locale = Locale.US;
        // Locale.US keeps the upper-casing independent of the device language, for example of the
        // Turkish dotted and dotless i.
        String upperCaseCode = countryCode.toUpperCase(locale);
        ArrayList<Integer> codePoints = new ArrayList<>(upperCaseCode.length());
        for (int index = 0; index < upperCaseCode.length(); index++) {
            // For "pl", 'P' (80) gives 80 - 65 + 127462 = 127477 and 'L' (76) gives 127473, so the
            // letters A to Z map to 127462 through 127487.
            codePoints.add(Integer.valueOf(Character.codePointAt(String.valueOf(upperCaseCode.charAt(index)), 0) - 65 + 127462));
        }
        ArrayList<char[]> symbols = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(codePoints, 10));
        for (Number codePoint : codePoints) {
            // Each of these code points lies above U+FFFF, so toChars returns a two-char surrogate
            // pair.
            symbols.add(Character.toChars(codePoint.intValue()));
        }
        // Joined with an empty separator, prefix and suffix and no limit (-1), so the "..." marker
        // is never used; an empty code gives an empty string.
        return CollectionsKt.joinToString(symbols, "", "", "", -1, "...", CharArrayToString.instance);
    }

    // Looks up the country for the calling code; falls back to Poland
    public final String buildFlagLabel(final String callingCode) {
        String[] countryCodes = application.getApplicationContext().getResources().getStringArray(R.array.CountryCodes);
        String matchingEntry = null;
        for (String entry : countryCodes) {
            // drop(1) removes the leading '+', and the trailing comma keeps "+4" from matching an
            // entry such as "48,PL"; when several countries share a code, the first matching entry
            // wins.
            if (StringsKt.startsWith(entry, StringsKt.drop(callingCode, 1) + ",", false)) {
                matchingEntry = entry;
                break;
            }
        }
        // With a matching entry, "+48" gives that country's flag, a space and "+48", the form
        // whose part after the space CountryCodeViewModel.buildCountryList compares. With no
        // match, the PL flag and " +48" are returned whatever the input.
        return matchingEntry != null
                ? toFlagEmoji((String) StringsKt.split(matchingEntry, new String[]{","}, false, 0).get(1)) + " " + callingCode
                : toFlagEmoji("PL") + " +48";
    }

    // Expects "<calling code> <9-digit number>"
    public final boolean hasValidPhoneNumber() {
        MyDataViewModel.ClientData2 clientData = this._clientData;

        // Fails with Kotlin's UninitializedPropertyAccessException when _clientData was never
        // assigned; the throw null after it is never reached.
        if (clientData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_clientData");
            throw null;
        }
        String phoneNumber = clientData.phoneNumber;
        // Requires more than nine characters, a space, and a second space-separated part of
        // exactly nine characters. "+48 123456789" passes, while "+48 12345 6789" fails because
        // its second part is "12345". Only lengths are checked, not digits.
        return (phoneNumber != null ? phoneNumber.length() : 0) > 9
                && phoneNumber != null && StringsKt.contains(phoneNumber, " ", false)
                && ((String) StringsKt.split(phoneNumber, new String[]{" "}, false, 0).get(1)).length() == 9;
    }

    /**
     * Mutable value holder whose equals, hashCode and toString cover all seven fields; every field
     * starts null.
     */
    public static final class Client {
        /*@Nullable*/ public String firstName = null;
        /*@Nullable*/ public String surName = null;
        /*@Nullable*/ public String citizenship = null;
        /*@Nullable*/ public String idNumber = null;
        /*@Nullable*/ public String countryCode = null;
        /*@Nullable*/ public String phoneNumber = null;
        /*@Nullable*/ public String emailAddress = null;

        public Client() {
            this(0);
        }

        /**
         * The flags argument is ignored; both constructors leave every field null.
         */
        public Client(int flags) {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Client)) return false;
            Client that = (Client) other;
            return Intrinsics.areEqual(this.firstName, that.firstName)
                    && Intrinsics.areEqual(this.surName, that.surName)
                    && Intrinsics.areEqual(this.citizenship, that.citizenship)
                    && Intrinsics.areEqual(this.idNumber, that.idNumber)
                    && Intrinsics.areEqual(this.countryCode, that.countryCode)
                    && Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)
                    && Intrinsics.areEqual(this.emailAddress, that.emailAddress);
        }

        @Override
        public int hashCode() {
            int result = (this.firstName == null ? 0 : this.firstName.hashCode()) * 31;
            result = (result + (this.surName == null ? 0 : this.surName.hashCode())) * 31;
            result = (result + (this.citizenship == null ? 0 : this.citizenship.hashCode())) * 31;
            result = (result + (this.idNumber == null ? 0 : this.idNumber.hashCode())) * 31;
            result = (result + (this.countryCode == null ? 0 : this.countryCode.hashCode())) * 31;
            result = (result + (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode())) * 31;
            return result + (this.emailAddress == null ? 0 : this.emailAddress.hashCode());
        }

        @Override
        public String toString() {
            return "Client(firstName=" + this.firstName + ", surName=" + this.surName
                    + ", citizenship=" + this.citizenship + ", idNumber=" + this.idNumber
                    + ", countryCode=" + this.countryCode + ", phoneNumber=" + this.phoneNumber
                    + ", emailAddress=" + this.emailAddress + ')';
        }
    }

}
