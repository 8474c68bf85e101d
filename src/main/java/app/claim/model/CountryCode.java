/*
 * Holds one country entry (name, code, flag string and calling code) with value equality and a
 * label-style toString over the four fields in declaration order.
 */
package app.claim.model;

import kotlin.jvm.internal.Intrinsics;
import text.ToStringFormatter;
import hashing.HashCombiner;

public final class CountryCode {
    /**
     * This is the only mutable field, and it is part of equals and hashCode, so changing it on an
     * instance held in a hash-based collection changes that instance's hash.
     */
    public String callingCode;
    public final String countryCode;
    public final String countryFlagEmoji;
    public final String countryName;

    public CountryCode(String countryName, String countryCode, String countryFlagEmoji, String callingCode) {
        // Only countryCode and callingCode go through checkNotNullParameter; countryName and
        // countryFlagEmoji are
        // stored as given.
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(callingCode, "callingCode");
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.countryFlagEmoji = countryFlagEmoji;
        this.callingCode = callingCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryCode)) {
            return false;
        }
        CountryCode other = (CountryCode) obj;
        if (!Intrinsics.areEqual(this.countryName, other.countryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, other.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryFlagEmoji, other.countryFlagEmoji)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callingCode, other.callingCode)) {
            return false;
        }
        return true;
    }

    /**
     * Calls hashCode directly on countryName and callingCode, so both must be non-null.
     * countryCode and countryFlagEmoji go through HashCombiner.combine with multiplier 31, and
     * callingCode is added last without a multiplication.
     */
    @Override
    public final int hashCode() {
        return this.callingCode.hashCode() + HashCombiner.combine(this.countryFlagEmoji, HashCombiner.combine(this.countryCode, this.countryName.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("CountryCode(countryName=");
        b.append(this.countryName);
        b.append(", countryCode=");
        b.append(this.countryCode);
        b.append(", countryFlagEmoji=");
        b.append(this.countryFlagEmoji);
        b.append(", callingCode=");
        return ToStringFormatter.format(b, this.callingCode, ')');
    }
}
