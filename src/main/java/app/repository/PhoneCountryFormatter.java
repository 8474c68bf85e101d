/*
 * Builds a label made of a country flag and a phone calling code for a user. formatUserPhone picks
 * the calling code, or a fixed fallback when it is empty. getCountryFlagLabel finds the two
 * letters for that code in the CountryCodes string array. toFlagEmoji turns the letters into
 * Unicode regional indicator symbols, which display as the flag.
 */
package app.repository;

import app.resources.ContextHolder;
import app.resources.StringResources;
import app.user.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.NoSuchElementException;

import pl.fenteto.innompa.m2go.R;

public final class PhoneCountryFormatter {
    public final StringResources stringResources;
    public final ContextHolder arrayResources;

    public PhoneCountryFormatter(StringResources stringResources, ContextHolder arrayResources) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stringResources, "stringResourceProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayResources, "arrayResourceProvider");
        this.stringResources = stringResources;
        this.arrayResources = arrayResources;
    }

    /**
     * Any exception during the conversion, a null argument included, returns the plain text PL +48
     * instead of a flag.
     */
    public static String toFlagEmoji(String str) {
        String join;
        try {
            Locale locale = Locale.US;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "US");
            // Locale.US keeps letters such as i from uppercasing to a dotted capital under a
            // Turkish default locale.
            String upperCase = str.toUpperCase(locale);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
            ArrayList arrayList = new ArrayList(upperCase.length());
            for (int i = 0; i < upperCase.length(); i++) {
                // map each letter to its regional indicator symbol
                arrayList.add(Integer.valueOf((Character.codePointAt(String.valueOf(upperCase.charAt(i)), 0) - 65) + 127462));
            }
            // Regional indicators lie outside the BMP, so each becomes a surrogate pair via
            // Character.toChars, and a limit of -1 joins them all. E.g. pl gives P (80) mapped to
            // 127477 and L (76) to 127473.
            ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                arrayList2.add(Character.toChars(((Number) it.next()).intValue()));
            }
            join = kotlin.collections.CollectionsKt.joinToString(arrayList2, "", "", "", -1, "...", CharArrayToString.INSTANCE);
        } catch (Exception unused) {
            join = "PL +48";
        }
        return join;
    }

    public final String getCountryFlagLabel(String str) {
        String str2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "callingCode");
        // Scans the entries in array order for the first that starts with the calling code minus
        // its first character plus a comma; e.g. +420 looks for 420, and no match throws
        // NoSuchElementException.
        String[] stringArray = this.arrayResources.context.getResources().getStringArray(R.array.CountryCodes);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStringArray(stringArrayId)");
        int i = 0;
        while (true) {
            if (i >= stringArray.length) {
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
            String str3 = stringArray[i];
            String str4 = kotlin.text.StringsKt.drop(str, 1) + ",";
            if (kotlin.text.StringsKt.startsWith(str3, str4, false)) {
                break;
            }
            i++;
        }
        str2 = stringArray[i];
        String[] strArr = {","};
        // The text after the first comma becomes the flag and the original code follows a space,
        // so an entry 420,CZ gives the Czech flag then +420; an entry without a comma throws
        // IndexOutOfBoundsException.
        return toFlagEmoji((String) kotlin.text.StringsKt.split(str2, strArr, false, 0).get(1)) + " " + str;
    }

    public final String formatUserPhone(User user) {
        String b;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "userData");
        // An empty country code falls back to the "PL" flag and "+48". Otherwise the code is a
        // calling code ("+420"), labelled with the flag of its country as getCountryFlagLabel does.
        if (kotlin.jvm.internal.Intrinsics.areEqual(user.countryCode, "")) {
            b = toFlagEmoji("PL") + " +48";
        } else {
            b = getCountryFlagLabel(user.countryCode);
        }
        return b;
    }

}
