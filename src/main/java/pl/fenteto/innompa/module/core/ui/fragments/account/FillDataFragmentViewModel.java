/*
 * Checks the fields of a personal-data form and records each outcome in a per-field flag; the
 * flags start false, except phoneValid, which starts true. isValidName is a pure check, while
 * validatePesel also sets peselValid and, when the input passes, stores it in personalData. The
 * identity check depends on personalData.nationality: the default nationality needs a valid PESEL,
 * and any other needs a document id of at most 32 characters. Error texts come from the
 * application's string resources, and null means the input passed.
 */
package pl.fenteto.innompa.module.core.ui.fragments.account;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import app.ixmenix.AppHelpers;

import kotlin.text.StringsKt;

import java.util.List;

import app.repository.PhoneCountryFormatter;

import pl.fenteto.innompa.m2go.R;

import profile.model.Nationalities;
import profile.model.Nationality;

import app.user.User;

import inputfilter.CharacterInputFilter;

import app.viewmodel2.BaseAndroidViewModel;

public final class FillDataFragmentViewModel extends BaseAndroidViewModel {
    public final Application application;
    public final PhoneCountryFormatter dataSource;
    public final CharacterInputFilter validator;
    public boolean peselValid;
    public boolean firstNameValid;
    public boolean lastNameValid;
    /** The phone number is optional: empty or nine digits pass. */
    public boolean phoneValid = true;
    public final User personalData;
    public boolean initialized = true;

    public FillDataFragmentViewModel(
            Application application,
            PhoneCountryFormatter dataSource,
            CharacterInputFilter validator
    ) {
        super(application);
        this.application = application;
        this.dataSource = dataSource;
        this.validator = validator;
        this.personalData = new User(0);
    }

    // Accepts a non-empty, letters-only name starting with an upper-case letter
    public final boolean isValidName(String s) {
        // s must be non-null. Character.isLetter accepts letters of any alphabet, so "Łukasz"
        // passes, while "anna" (lower-case start) and "Anna-Maria" (hyphen) fail.
        if (s.length() > 0) {
            boolean allLetters = true;
            for (int i = 0; i < s.length(); i++) {
                char it = s.charAt(i);
                if (!Character.isLetter(it)) {
                    allLetters = false;
                    break;
                }
            }
            if (allLetters && Character.isUpperCase(StringsKt.first(s))) {
                return true;
            }
        }
        return false;
    }

    public final String validatePesel(String pesel) {
        // An empty input is reported as a required field before any nationality check.
        if (pesel.length() == 0) {
            this.peselValid = false;
            return this.application.getApplicationContext().getString(R.string.required_field_text);
        }
        List<Nationality> nationalities = Nationalities.ALL;
        String message;
        // Non-default nationalities enter a document id instead of a PESEL
        if (!Intrinsics.areEqual(Nationalities.fromValue(this.personalData.nationality).value, Nationalities.defaultNationality().value)) {
            // Only the length is checked here: 32 characters pass and 33 fail.
            if (pesel.length() > 32) {
                this.peselValid = false;
                message = this.application.getApplicationContext().getString(R.string.personalize_invalid_documentId_text);
                return message;
            }
        } else if (!AppHelpers.isValidPesel(pesel)) {
            this.peselValid = false;
            message = this.application.getApplicationContext().getString(R.string.personalize_invalid_pesel_text);
            return message;
        }

        // A failing input returns before this point, so personalData keeps the last accepted
        // value.
        this.peselValid = true;
        this.personalData.pesel = pesel;

        return null;
    }
}
