/*
 * Immutable record of one set of billing details: company address fields, personal address fields
 * and a flag choosing between them. Android passes it between components as a Parcelable.
 * writeToParcel writes the id, then the fourteen strings in declaration order, then the flag as an
 * int, and UserBillingCreator.createFromParcel reads them back in exactly that order into the main
 * constructor. The DAO classes bind the same instances to the user_billing table and read them
 * back from it. equals, hashCode and toString each cover every field.
 */
package billing;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class UserBilling implements Parcelable {
    /**
     * Row key in user_billing: getLatest orders on it, and the delete and update adapters match
     * rows by it. Both convenience constructors set it to 0.
     */
    public final int id;

    public final String companyName;

    public final String companyNip;

    public final String companyPostcode;

    public final String companyCity;

    public final String companyStreet;

    public final String companyStreetNumber;

    public final String companyApartmentNumber;

    public final String personalFirstName;

    public final String personalLastName;

    public final String personalPostcode;

    public final String personalCity;

    public final String personalStreet;

    public final String personalStreetNumber;

    public final String personalApartmentNumber;

    /**
     * Stored as 1 or 0, both in the parcel and in the is_personal column. Any non-zero value read
     * back becomes true.
     */
    public final boolean isPersonal;

    /**
     * Empty record: id 0, every string "" and isPersonal false, so it passes the null checks of
     * the main constructor.
     */
    public UserBilling() {
        this(0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", false);
    }

    /**
     * Every construction path ends here, including the parcel and database reads. Each string
     * argument is checked before any field is assigned, so a null argument throws before a partly
     * filled object can be used. The int and boolean need no check.
     */
    public UserBilling(int id, String companyName, String companyNip, String companyPostcode, String companyCity, String companyStreet, String companyStreetNumber, String companyApartmentNumber, String personalFirstName, String personalLastName, String personalPostcode, String personalCity, String personalStreet, String personalStreetNumber, String personalApartmentNumber, boolean personal) {
        Intrinsics.checkNotNullParameter(companyName, "companyName");
        Intrinsics.checkNotNullParameter(companyNip, "companyNip");
        Intrinsics.checkNotNullParameter(companyPostcode, "companyPostcode");
        Intrinsics.checkNotNullParameter(companyCity, "companyCity");
        Intrinsics.checkNotNullParameter(companyStreet, "companyStreet");
        Intrinsics.checkNotNullParameter(companyStreetNumber, "companyStreetNumber");
        Intrinsics.checkNotNullParameter(companyApartmentNumber, "companyApartmentNumber");
        Intrinsics.checkNotNullParameter(personalFirstName, "personalFirstName");
        Intrinsics.checkNotNullParameter(personalLastName, "personalLastName");
        Intrinsics.checkNotNullParameter(personalPostcode, "personalPostcode");
        Intrinsics.checkNotNullParameter(personalCity, "personalCity");
        Intrinsics.checkNotNullParameter(personalStreet, "personalStreet");
        Intrinsics.checkNotNullParameter(personalStreetNumber, "personalStreetNumber");
        Intrinsics.checkNotNullParameter(personalApartmentNumber, "personalApartmentNumber");
        this.id = id;
        this.companyName = companyName;
        this.companyNip = companyNip;
        this.companyPostcode = companyPostcode;
        this.companyCity = companyCity;
        this.companyStreet = companyStreet;
        this.companyStreetNumber = companyStreetNumber;
        this.companyApartmentNumber = companyApartmentNumber;
        this.personalFirstName = personalFirstName;
        this.personalLastName = personalLastName;
        this.personalPostcode = personalPostcode;
        this.personalCity = personalCity;
        this.personalStreet = personalStreet;
        this.personalStreetNumber = personalStreetNumber;
        this.personalApartmentNumber = personalApartmentNumber;
        this.isPersonal = personal;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value; the id is always 0.
    public UserBilling(String companyName, String companyNip, String companyPostcode, String companyCity, String companyStreet, String companyStreetNumber, String companyApartmentNumber, String personalFirstName, String personalLastName, String personalPostcode, String personalCity, String personalStreet, String personalStreetNumber, String personalApartmentNumber, boolean personal, int defaultsMask) {
        // Example: defaultsMask 258 sets bits 2 and 256, so companyName and personalFirstName
        // become "" and the other arguments pass through. Bit 32768 forces isPersonal to false.
        // Bit 1 is never tested because the id is not a parameter here. The personalStreetNumber
        // test has its branches swapped but gives the same result as the others.
        this(0, (defaultsMask & 2) != 0 ? "" : companyName, (defaultsMask & 4) != 0 ? "" : companyNip, (defaultsMask & 8) != 0 ? "" : companyPostcode, (defaultsMask & 16) != 0 ? "" : companyCity, (defaultsMask & 32) != 0 ? "" : companyStreet, (defaultsMask & 64) != 0 ? "" : companyStreetNumber, (defaultsMask & 128) != 0 ? "" : companyApartmentNumber, (defaultsMask & 256) != 0 ? "" : personalFirstName, (defaultsMask & 512) != 0 ? "" : personalLastName, (defaultsMask & 1024) != 0 ? "" : personalPostcode, (defaultsMask & 2048) != 0 ? "" : personalCity, (defaultsMask & 4096) != 0 ? "" : personalStreet, (defaultsMask & 8192) == 0 ? personalStreetNumber : "", (defaultsMask & 16384) != 0 ? "" : personalApartmentNumber, (defaultsMask & 32768) != 0 ? false : personal);
    }

    /**
     * Android rebuilds instances from a Parcel through this factory, and it must stay a public
     * static field named CREATOR for the framework to find it.
     */
    public static final Creator<UserBilling> CREATOR = new UserBillingCreator();

    public static final class UserBillingCreator implements Creator<UserBilling> {
        @Override
        public UserBilling createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the sixteen reads happen in the order
            // writeToParcel wrote them. Reordering either side shifts every later field. A null
            // string in the parcel reaches the constructor's null check and throws.
            return new UserBilling(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public UserBilling[] newArray(int size) {
            // Array factory required by Parcelable.Creator. Every slot starts null.
            return new UserBilling[size];
        }
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Throws when dest is null, before anything is written.
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeInt(id);
        dest.writeString(companyName);
        dest.writeString(companyNip);
        dest.writeString(companyPostcode);
        dest.writeString(companyCity);
        dest.writeString(companyStreet);
        dest.writeString(companyStreetNumber);
        dest.writeString(companyApartmentNumber);
        dest.writeString(personalFirstName);
        dest.writeString(personalLastName);
        dest.writeString(personalPostcode);
        dest.writeString(personalCity);
        dest.writeString(personalStreet);
        dest.writeString(personalStreetNumber);
        dest.writeString(personalApartmentNumber);
        // The boolean goes out as an int, which createFromParcel turns back into a boolean with !=
        // 0.
        dest.writeInt(isPersonal ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference skips every field comparison.
        if (this == other)
            return true;

        // Rejects other types, and also null, because instanceof is false for null.
        if (!(other instanceof UserBilling))
            return false;

        UserBilling userBilling = (UserBilling) other;
        // Fields are compared in declaration order, and the first difference returns false.
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals.
        if (id != userBilling.id)
            return false;

        if (!Intrinsics.areEqual(companyName, userBilling.companyName))
            return false;

        if (!Intrinsics.areEqual(companyNip, userBilling.companyNip))
            return false;

        if (!Intrinsics.areEqual(companyPostcode, userBilling.companyPostcode))
            return false;

        if (!Intrinsics.areEqual(companyCity, userBilling.companyCity))
            return false;

        if (!Intrinsics.areEqual(companyStreet, userBilling.companyStreet))
            return false;

        if (!Intrinsics.areEqual(companyStreetNumber, userBilling.companyStreetNumber))
            return false;

        if (!Intrinsics.areEqual(companyApartmentNumber, userBilling.companyApartmentNumber))
            return false;

        if (!Intrinsics.areEqual(personalFirstName, userBilling.personalFirstName))
            return false;

        if (!Intrinsics.areEqual(personalLastName, userBilling.personalLastName))
            return false;

        if (!Intrinsics.areEqual(personalPostcode, userBilling.personalPostcode))
            return false;

        if (!Intrinsics.areEqual(personalCity, userBilling.personalCity))
            return false;

        if (!Intrinsics.areEqual(personalStreet, userBilling.personalStreet))
            return false;

        if (!Intrinsics.areEqual(personalStreetNumber, userBilling.personalStreetNumber))
            return false;

        if (!Intrinsics.areEqual(personalApartmentNumber, userBilling.personalApartmentNumber))
            return false;

        if (isPersonal != userBilling.isPersonal)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order and multiplies by 31 after each one, so objects
        // that are equal by equals get equal hashes. Int overflow wraps silently. Example: the
        // no-argument instance hashes to 0, because Integer.hashCode(0) and the hash of "" are
        // both 0 and false adds 0.
        int result = Integer.hashCode(id) * 31;
        result = (result + Objects.hashCode(companyName)) * 31;
        result = (result + Objects.hashCode(companyNip)) * 31;
        result = (result + Objects.hashCode(companyPostcode)) * 31;
        result = (result + Objects.hashCode(companyCity)) * 31;
        result = (result + Objects.hashCode(companyStreet)) * 31;
        result = (result + Objects.hashCode(companyStreetNumber)) * 31;
        result = (result + Objects.hashCode(companyApartmentNumber)) * 31;
        result = (result + Objects.hashCode(personalFirstName)) * 31;
        result = (result + Objects.hashCode(personalLastName)) * 31;
        result = (result + Objects.hashCode(personalPostcode)) * 31;
        result = (result + Objects.hashCode(personalCity)) * 31;
        result = (result + Objects.hashCode(personalStreet)) * 31;
        result = (result + Objects.hashCode(personalStreetNumber)) * 31;
        result = (result + Objects.hashCode(personalApartmentNumber)) * 31;

        // The flag is added last without a further multiply, so it adds 1 for true and 0 for
        // false. The empty instance with isPersonal true would therefore hash to 1.
        return result + (isPersonal ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints every field, names and addresses included, in declaration order. A null prints as
        // "null".
        return "UserBilling(" +
                "id=" + id + ", " +
                "companyName=" + companyName + ", " +
                "companyNip=" + companyNip + ", " +
                "companyPostcode=" + companyPostcode  + ", "  +
                "companyCity=" + companyCity  + ", " +
                "companyStreet=" + companyStreet  + ", " +
                "companyStreetNumber=" + companyStreetNumber  + ", " +
                "companyApartmentNumber=" + companyApartmentNumber  + ", " +
                "personalFirstName=" + personalFirstName  + ", " +
                "personalLastName=" + personalLastName  + ", " +
                "personalPostcode=" + personalPostcode  + ", " +
                "personalCity=" + personalCity  + ", " +
                "personalStreet=" + personalStreet  + ", " +
                "personalStreetNumber=" + personalStreetNumber  + ", " +
                "personalApartmentNumber=" + personalApartmentNumber  + ", " +
                "isPersonal=" + isPersonal +
        ")";
    }
}
