/*
 * Value holder for a payment token plus billing address parts (street address, city, postal code,
 * country code), with field-by-field equals and toString. hashCode starts from the token, chains
 * the middle three fields through HashUtils.mixHash with multiplier 31 and adds the country code
 * last.
 */
package app.transactions2;

import app.util.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GooglePaymentInfo {

    public final String token;

    public final String address;

    public final String city;

    public final String postalCode;

    public final String countryCode;

    public GooglePaymentInfo(String token, String address, String city, String postalCode, String countryCode) {
        this.token = token;
        this.address = address;
        this.city = city;
        this.postalCode = postalCode;
        this.countryCode = countryCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // null or any other type fails instanceof. All five strings compare null-safely through
        // Intrinsics.areEqual.
        if ( !(other instanceof GooglePaymentInfo)) return false;
        GooglePaymentInfo googlePayment = (GooglePaymentInfo) other;
        if ( !Intrinsics.areEqual(token, googlePayment.token)) return false;
        if ( !Intrinsics.areEqual(address, googlePayment.address)) return false;
        if ( !Intrinsics.areEqual(city, googlePayment.city)) return false;
        if ( !Intrinsics.areEqual(postalCode, googlePayment.postalCode)) return false;
        return Intrinsics.areEqual(countryCode, googlePayment.countryCode);
    }

    @Override
    public int hashCode() {
        // token and countryCode are dereferenced directly, so hashCode requires both to be
        // non-null, even though equals tolerates null in any field.
        int result = token.hashCode() * 31;
        result = HashUtils.mixHash(address, result, 31);
        result = HashUtils.mixHash(city, result, 31);
        result = HashUtils.mixHash(postalCode, result, 31);
        return countryCode.hashCode() + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("GooglePaymentInfo(token=").append(token).append(", address=").append(address).append(", city=").append(city).append(", postalCode=").append(postalCode).append(", countryCode=").append(countryCode).append(')').toString();
    }
}
