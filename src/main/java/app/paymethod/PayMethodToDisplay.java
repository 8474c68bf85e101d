/*
 * Immutable value describing which payment options to show: whether to show the BLIK alias,
 * whether to show Google Pay, an optional debt flag and an optional price text. equals, hashCode
 * and toString all cover the same four fields. Two instances are therefore equal exactly when
 * every field matches, with null equal to null for the two nullable fields.
 */
package app.paymethod;

import kotlin.jvm.internal.Intrinsics;

import strings.ToStringFormatter;

public final class PayMethodToDisplay {
    public final boolean shouldShowBlikAlias;
    public final boolean shouldShowGooglePay;
    public final String price;

    /**
     * A nullable Boolean, so "unknown" (null) is distinct from false in equality and hashing.
     */
    public final Boolean isInDebt;

    public PayMethodToDisplay(boolean shouldShowBlikAlias, boolean shouldShowGooglePay, Boolean isInDebt, String price) {
        this.shouldShowBlikAlias = shouldShowBlikAlias;
        this.shouldShowGooglePay = shouldShowGooglePay;
        this.isInDebt = isInDebt;
        this.price = price;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayMethodToDisplay)) {
            return false;
        }
        PayMethodToDisplay other = (PayMethodToDisplay) obj;
        if (this.shouldShowBlikAlias != other.shouldShowBlikAlias) {
            return false;
        }
        if (this.shouldShowGooglePay != other.shouldShowGooglePay) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isInDebt, other.isInDebt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, other.price)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each boolean counts as 0 or 1 and fields are folded as ((blik*31 + gpay)*31 +
        // debtHash)*31 + priceHash, with null contributing 0. For true, false, null, null this
        // gives ((31+0)*31+0)*31+0 = 29791. A non-null isInDebt adds Boolean.hashCode, 1231 for
        // true or 1237 for false.
        int blikAlias = this.shouldShowBlikAlias ? 1 : 0;
        int googlePayBit = 1;
        int blikAliasBit = blikAlias;
        if (blikAlias != 0) {
            blikAliasBit = 1;
        }
        int withBlikAlias = blikAliasBit * 31;
        int googlePay = this.shouldShowGooglePay ? 1 : 0;
        if (googlePay == 0) {
            googlePayBit = googlePay;
        }
        int withGooglePay = (withBlikAlias + googlePayBit) * 31;
        Boolean bool = this.isInDebt;
        int priceHash = 0;
        int withDebt = (withGooglePay + (bool == null ? 0 : bool.hashCode())) * 31;
        String str = this.price;
        if (str != null) {
            priceHash = str.hashCode();
        }
        return withDebt + priceHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PayMethodToDisplay(shouldShowBlikAlias=");
        sb.append(this.shouldShowBlikAlias);
        sb.append(", shouldShowGooglePay=");
        sb.append(this.shouldShowGooglePay);
        sb.append(", isInDebt=");
        sb.append(this.isInDebt);
        sb.append(", price=");
        // The price and the closing parenthesis are handed to ToStringFormatter.format, which
        // finishes the text built so far.
        return ToStringFormatter.format(sb, this.price, ')');
    }
}
