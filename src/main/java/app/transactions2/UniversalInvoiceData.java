/*
 * Holds invoice buyer details as ten immutable strings: a buyer name and tax number, a person's
 * first name, surname and ID number, and a postal address. It gives them value-based equality,
 * hashing and text form. town, postCode and streetNumber are rejected at construction when null,
 * so they are the only fields that the other methods read without a null check; the other seven
 * may be null.
 */
package app.transactions2;

import kotlin.jvm.internal.Intrinsics;

public final class UniversalInvoiceData {
    public final String apartmentNumber;

    public final String buyerName;

    public final String buyerNIP;

    public final String firstName;

    public final String idNumber;

    public final String postCode;

    public final String street;

    public final String streetNumber;

    public final String surname;

    public final String town;

    /**
     * The three checks run before any field is assigned, so a null town, postCode or streetNumber
     * throws and no instance is created; empty strings pass.
     */
    public UniversalInvoiceData(String buyerName, String buyerNIP, String firstName, String surname, String idNumber, String town, String postCode, String street, String streetNumber, String apartmentNumber) {
        Intrinsics.checkNotNullParameter(town, "town");
        Intrinsics.checkNotNullParameter(postCode, "postCode");
        Intrinsics.checkNotNullParameter(streetNumber, "streetNumber");
        this.buyerName = buyerName;
        this.buyerNIP = buyerNIP;
        this.firstName = firstName;
        this.surname = surname;
        this.idNumber = idNumber;
        this.town = town;
        this.postCode = postCode;
        this.street = street;
        this.streetNumber = streetNumber;
        this.apartmentNumber = apartmentNumber;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity gives true, and null or another type gives false; otherwise all ten fields must
        // match through the null-safe Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof UniversalInvoiceData) {
                UniversalInvoiceData data = (UniversalInvoiceData)other;
                if (!Intrinsics.areEqual(this.buyerName, data.buyerName) || !Intrinsics.areEqual(this.buyerNIP, data.buyerNIP) || !Intrinsics.areEqual(this.firstName, data.firstName) || !Intrinsics.areEqual(this.surname, data.surname) || !Intrinsics.areEqual(this.idNumber, data.idNumber) || !Intrinsics.areEqual(this.town, data.town) || !Intrinsics.areEqual(this.postCode, data.postCode) || !Intrinsics.areEqual(this.street, data.street) || !Intrinsics.areEqual(this.streetNumber, data.streetNumber) || !Intrinsics.areEqual(this.apartmentNumber, data.apartmentNumber)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // apartmentNumberHash starts at 0 so that only the non-null case needs a branch.
        int apartmentNumberHash = 0;
        String text = this.buyerName;
        int buyerNameHash;
        if (text != null) {
            buyerNameHash = text.hashCode();
        } else {
            buyerNameHash = 0;
        }

        text = this.buyerNIP;
        int buyerNIPHash;
        if (text != null) {
            buyerNIPHash = text.hashCode();
        } else {
            buyerNIPHash = 0;
        }

        text = this.firstName;
        int firstNameHash;
        if (text != null) {
            firstNameHash = text.hashCode();
        } else {
            firstNameHash = 0;
        }

        text = this.surname;
        int surnameHash;
        if (text != null) {
            surnameHash = text.hashCode();
        } else {
            surnameHash = 0;
        }

        text = this.idNumber;
        int idNumberHash;
        if (text != null) {
            idNumberHash = text.hashCode();
        } else {
            idNumberHash = 0;
        }

        // town, postCode and streetNumber are hashed directly, with no null branch, relying on the
        // constructor checks.
        int townHash = this.town.hashCode();
        int postCodeHash = this.postCode.hashCode();
        text = this.street;
        int streetHash;
        if (text != null) {
            streetHash = text.hashCode();
        } else {
            streetHash = 0;
        }

        int streetNumberHash = this.streetNumber.hashCode();
        text = this.apartmentNumber;
        if (text != null) {
            apartmentNumberHash = text.hashCode();
        }

        // Folds the ten hashes in constructor order with multiplier 31 and wrapping overflow. With
        // only town "A" (65), postCode "B" (66) and streetNumber "C" (67) set, the result is 65 *
        // 31^4 + 66 * 31^3 + 67 * 31 = 60028865 + 1966206 + 2077 = 61997148.
        return ((((((((buyerNameHash * 31 + buyerNIPHash) * 31 + firstNameHash) * 31 + surnameHash) * 31 + idNumberHash) * 31 + townHash) * 31 + postCodeHash) * 31 + streetHash) * 31 + streetNumberHash) * 31 + apartmentNumberHash;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null.
        StringBuilder builder = new StringBuilder();
        builder.append("UniversalInvoiceData(buyerName=");
        builder.append(this.buyerName);
        builder.append(", buyerNIP=");
        builder.append(this.buyerNIP);
        builder.append(", firstName=");
        builder.append(this.firstName);
        builder.append(", surname=");
        builder.append(this.surname);
        builder.append(", idNumber=");
        builder.append(this.idNumber);
        builder.append(", town=");
        builder.append(this.town);
        builder.append(", postCode=");
        builder.append(this.postCode);
        builder.append(", street=");
        builder.append(this.street);
        builder.append(", streetNumber=");
        builder.append(this.streetNumber);
        builder.append(", apartmentNumber=");
        builder.append(this.apartmentNumber);
        builder.append(')');
        return builder.toString();
    }
}
