/*
 * Holds the state of a first-name and surname form: validity and change flags, the ClientNameData
 * being edited, and a result LiveData that wraps an OperationStatus in ActionMessage and
 * ConsumableValue. ClientNameData is a parcelable pair of names that compares by value.
 * isValidName is the rule that decides whether a typed name is acceptable.
 */
package pl.fenteto.innompa.module.core.ui.fragments.my_data;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import app.dates.DateUtils2;
import kotlin.text.StringsKt;
import inputfilter.CharacterInputFilter;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.UserDataRepository;

import app.instance.UserManager;
import app.viewmodel2.BaseAndroidViewModel;

public final class EditPersonalDataFragmentViewModel extends BaseAndroidViewModel {
    /**
     * Starts false, as does editingInProgress; clientNameData stays null until it is assigned.
     */
    public boolean dataChanged;
    public ClientNameData clientNameData;
    public final Application application;
    public final UserDataRepository userDataRepository;
    public final DateUtils2 userSynchronizer;
    public final MMMRepository mmmRepository;
    public final UserManager userManager;
    public final CharacterInputFilter clientProvider;
    public boolean firstNameValid;
    public boolean surnameValid;
    public final MutableLiveData<ConsumableValue<ActionMessage<OperationStatus>>> result;
    /**
     * The flags the name and surname text watchers set and the fragment's save button reads: the
     * first name's validity (valid until checked, like firstNameValid) and whether the user has
     * edited either field.
     */
    public boolean nameValid = true;
    public boolean editingInProgress;

    public static final class ClientNameData implements Parcelable {
        public static final Parcelable.Creator<ClientNameData> CREATOR = new ClientNameDataCreator();
        public final String firstName;
        public final String surName;
        /** The same first name and surname under the names the text watchers read. */
        public final String name;
        public final String surname;

        public ClientNameData() {
            // Gives an instance whose four name fields are all null.
            this(null, null);
        }

        /**
         * Both pairs of fields get the same values, so only firstName and surName need to be
         * compared, hashed and parcelled.
         */
        public ClientNameData(String firstName, String surName) {
            this.firstName = firstName;
            this.surName = surName;
            this.name = firstName;
            this.surname = surName;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ClientNameData)) return false;
            ClientNameData that = (ClientNameData) other;
            // areEqual treats two nulls as equal, so two empty instances are equal.
            return Intrinsics.areEqual(this.firstName, that.firstName)
                    && Intrinsics.areEqual(this.surName, that.surName);
        }

        @Override
        public int hashCode() {
            // A null name counts as 0. For firstName "A" (hash 65) and a null surName, the result
            // is 65 * 31 = 2015.
            return (this.firstName == null ? 0 : this.firstName.hashCode()) * 31
                    + (this.surName == null ? 0 : this.surName.hashCode());
        }

        @Override
        public String toString() {
            return "ClientNameData(firstName=" + this.firstName + ", surName=" + this.surName + ')';
        }

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The write order must match the read order in createFromParcel: first name, then
            // surname.
            out.writeString(this.firstName);
            out.writeString(this.surName);
        }

        public static final class ClientNameDataCreator implements Parcelable.Creator<ClientNameData> {

            @Override
            public ClientNameData[] newArray(int size) {
                return new ClientNameData[size];
            }

            @Override
            public ClientNameData createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the first string read becomes
                // firstName, matching writeToParcel.
                return new ClientNameData(parcel.readString(), parcel.readString());
            }
        }
    }

    /**
     * The two outcomes carried by result.
     */
    public enum OperationStatus {
        SUCCESS,
        ERROR
    }

    public EditPersonalDataFragmentViewModel(Application application, UserDataRepository userDataRepository, DateUtils2 userSynchronizer, MMMRepository mmmRepository, UserManager userManager, CharacterInputFilter clientProvider) {
        super(application);
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        Intrinsics.checkNotNullParameter(mmmRepository, "mmmRepository");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        this.application = application;
        this.userDataRepository = userDataRepository;
        this.userSynchronizer = userSynchronizer;
        this.mmmRepository = mmmRepository;
        this.userManager = userManager;
        this.clientProvider = clientProvider;
        // Unlike the invoice form's flags, both names start valid, so an untouched form is not
        // marked invalid.
        this.firstNameValid = true;
        this.surnameValid = true;
        // Empty until a status is posted.
        this.result = new MutableLiveData();
    }

    // A valid name is non-empty, longer than one character, letters only and starts with an upper-case letter
    public final boolean isValidName(String name) {
        // Examples: "Ola" is valid; "O" fails the length check, "ola" fails the upper-case check,
        // "Anna-Maria" fails at the hyphen, and "" fails the empty check.
        boolean isValid = true;
        boolean notEmpty = name.length() > 0;
        if (notEmpty) {
            int length = name.length();
            boolean allLetters = true;

            // Stops at the first non-letter; Character.isLetter accepts letters of any script, so
            // "Łucja" passes.
            for (int index = 0; index < length; ++index) {
                char character = name.charAt(index);
                if (!Character.isLetter(character)) {
                    allLetters = false;
                    break;
                }
            }

            boolean startsWithUpperCase;
            if (allLetters) {
                // Reached only when the string is non-empty and every character is a letter, so
                // first() cannot fail.
                char firstChar = StringsKt.first(name);
                startsWithUpperCase = Character.isUpperCase(firstChar);
            } else {
                startsWithUpperCase = false;
            }

            if (startsWithUpperCase) {
                // A capitalised all-letter name with two or more characters stays valid.
                if (name.length() <= 1) {
                    isValid = false;
                }
            } else {
                isValid = false;
            }
        } else {
            isValid = false;
        }

        return isValid;
    }
}
