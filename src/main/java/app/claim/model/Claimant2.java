/*
 * Holds a claimant's personal and address details as a Gson-mapped object, with @SerializedName
 * fixing each JSON key. The constructor that takes values uses a bit mask to swap arguments for
 * defaults. It then requires claimantDescri, surnameUc and representative to be non-null, which
 * hashCode relies on. The no-argument constructor sets every mask bit, and the public fields plus
 * getters give read access. equals, hashCode and toString cover all thirteen fields in declaration
 * order.
 */
package app.claim.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import hashing.HashCombiner;
import text.ToStringFormatter;

public final class Claimant2 {
    @SerializedName("claimantDescri")
    public String claimantDescri;

    @SerializedName("postCode")
    public String postCode;

    /**
     * Not a constructor parameter: the constructor sets it only from mask bit 4 and otherwise
     * leaves it null.
     */
    @SerializedName("idNumber")
    public String idNumber;

    @SerializedName("apartmentNumber")
    public String apartmentNumber;

    @SerializedName("name")
    public String name;

    @SerializedName("accountNumber")
    public String accountNumber;

    @SerializedName("surname")
    public String surname;

    @SerializedName("street")
    public String street;

    @SerializedName("surnameUc")
    public String surnameUc;

    @SerializedName("streetNumber")
    public String streetNumber;

    @SerializedName("towne")
    public String towne;

    @SerializedName("email")
    public String email;

    @SerializedName("representative")
    public String representative;

    /** Arguments whose bit is set in {@code i} are replaced by their defaults. */
    public Claimant2(String claimantDescri, String postCode, String apartmentNumber, String name, String accountNumber, String surname, String street, String surnameUc, String streetNumber, String towne, String email, String representative, int i) {
        // Bit values follow field declaration order, with bit 4 taken by idNumber even though it
        // has no argument. Bit 8 therefore applies to apartmentNumber, the third argument.
        if ((i & 1) != 0) {
            // claimantDescri, surnameUc and representative default to an empty string rather than
            // null, so they pass the null checks below; all other defaults are null.
            claimantDescri = "";
        }
        if ((i & 2) != 0) {
            postCode = null;
        }
        String idNumber = (i & 4) != 0 ? "0" : null;
        if ((i & 8) != 0) {
            apartmentNumber = null;
        }
        if ((i & 16) != 0) {
            name = null;
        }
        if ((i & 32) != 0) {
            accountNumber = null;
        }
        if ((i & 64) != 0) {
            surname = null;
        }
        if ((i & 128) != 0) {
            street = null;
        }
        if ((i & 256) != 0) {
            surnameUc = "";
        }
        if ((i & 512) != 0) {
            streetNumber = null;
        }
        if ((i & 1024) != 0) {
            towne = null;
        }
        if ((i & 2048) != 0) {
            email = null;
        }
        if ((i & 4096) != 0) {
            representative = "";
        }
        // These checks run after the defaults are applied: a null claimantDescri throws
        // NullPointerException when bit 1 is clear, but with bit 1 set it is replaced first.
        Intrinsics.checkNotNullParameter(claimantDescri, "claimantDescri");
        Intrinsics.checkNotNullParameter(surnameUc, "surnameUc");
        Intrinsics.checkNotNullParameter(representative, "representative");
        this.claimantDescri = claimantDescri;
        this.postCode = postCode;
        this.idNumber = idNumber;
        this.apartmentNumber = apartmentNumber;
        this.name = name;
        this.accountNumber = accountNumber;
        this.surname = surname;
        this.street = street;
        this.surnameUc = surnameUc;
        this.streetNumber = streetNumber;
        this.towne = towne;
        this.email = email;
        this.representative = representative;
    }

    // Getters for callers written against the data-class form (the fields stay public).
    public final String getPostCode() {
        return this.postCode;
    }

    public final String getApartmentNumber() {
        return this.apartmentNumber;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final String getSurname() {
        return this.surname;
    }

    public final String getStreet() {
        return this.street;
    }

    public final String getStreetNumber() {
        return this.streetNumber;
    }

    public final String getTowne() {
        return this.towne;
    }

    public final String getEmail() {
        return this.email;
    }

    public Claimant2() {
        // 8191 is 2^13 - 1 and sets all thirteen bits from 1 to 4096, so every argument is
        // replaced. claimantDescri, surnameUc and representative become empty strings, idNumber
        // takes its bit-4 default, and all other fields are null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 8191);
    }

    /**
     * Compares all thirteen fields in declaration order with the null-safe Intrinsics.areEqual;
     * instanceof rejects null and other types.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Claimant2)) {
            return false;
        }
        Claimant2 other = (Claimant2) obj;
        if (!Intrinsics.areEqual(this.claimantDescri, other.claimantDescri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postCode, other.postCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idNumber, other.idNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apartmentNumber, other.apartmentNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountNumber, other.accountNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.surname, other.surname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.street, other.street)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.surnameUc, other.surnameUc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streetNumber, other.streetNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.towne, other.towne)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.representative, other.representative)) {
            return false;
        }
        return true;
    }

    /**
     * Multiplies the running value by 31 after each field, and a null field adds 0. claimantDescri
     * and representative have hashCode called on them directly, and surnameUc goes through
     * HashCombiner.combine, so the method depends on the constructor's non-null checks for those
     * three.
     */
    @Override
    public final int hashCode() {
        int withDescri = this.claimantDescri.hashCode() * 31;
        String postCode = this.postCode;
        int emailHash = 0;
        int withPostCode = (withDescri + (postCode == null ? 0 : postCode.hashCode())) * 31;
        String idNumber = this.idNumber;
        int withIdNumber = (withPostCode + (idNumber == null ? 0 : idNumber.hashCode())) * 31;
        String apartmentNumber = this.apartmentNumber;
        int withApartment = (withIdNumber + (apartmentNumber == null ? 0 : apartmentNumber.hashCode())) * 31;
        String name = this.name;
        int withName = (withApartment + (name == null ? 0 : name.hashCode())) * 31;
        String accountNumber = this.accountNumber;
        int withAccount = (withName + (accountNumber == null ? 0 : accountNumber.hashCode())) * 31;
        String surname = this.surname;
        int withSurname = (withAccount + (surname == null ? 0 : surname.hashCode())) * 31;
        String street = this.street;
        int withSurnameUc = HashCombiner.combine(this.surnameUc, (withSurname + (street == null ? 0 : street.hashCode())) * 31, 31);
        String streetNumber = this.streetNumber;
        int withStreetNumber = (withSurnameUc + (streetNumber == null ? 0 : streetNumber.hashCode())) * 31;
        String towne = this.towne;
        int withTowne = (withStreetNumber + (towne == null ? 0 : towne.hashCode())) * 31;
        String email = this.email;
        if (email != null) {
            emailHash = email.hashCode();
        }
        // representative is added after the last multiplication, so it carries no factor of 31,
        // while email's contribution is multiplied once.
        return this.representative.hashCode() + ((withTowne + emailHash) * 31);
    }

    /**
     * The label is Claimant( without the 2. Fields appear as name=value in declaration order, and
     * ToStringFormatter.format receives representative and the closing ')'.
     */
    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("Claimant(claimantDescri=");
        b.append(this.claimantDescri);
        b.append(", postCode=");
        b.append(this.postCode);
        b.append(", idNumber=");
        b.append(this.idNumber);
        b.append(", apartmentNumber=");
        b.append(this.apartmentNumber);
        b.append(", name=");
        b.append(this.name);
        b.append(", accountNumber=");
        b.append(this.accountNumber);
        b.append(", surname=");
        b.append(this.surname);
        b.append(", street=");
        b.append(this.street);
        b.append(", surnameUc=");
        b.append(this.surnameUc);
        b.append(", streetNumber=");
        b.append(this.streetNumber);
        b.append(", towne=");
        b.append(this.towne);
        b.append(", email=");
        b.append(this.email);
        b.append(", representative=");
        return ToStringFormatter.format(b, this.representative, ')');
    }
}
