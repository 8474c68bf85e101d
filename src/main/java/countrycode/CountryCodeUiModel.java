/*
 * Immutable row model for one country in the picker list, with value equality over all six fields.
 * The constructor rejects null strings with a null-check exception, and hashCode draws on the same
 * six fields as equals, so equal models give equal hashes.
 */
package countrycode;

import app.util.HashUtils;

import kotlin.jvm.internal.Intrinsics;



public final class CountryCodeUiModel {
    public final int backgroundId;
    public final String callingCode;
    public final String countryCode;
    public final String countryFlagEmoji;
    public final String countryName;
    /**
     * Part of equality, so the same country shown checked and unchecked gives two unequal models.
     */
    public final boolean isChecked;
    
    /**
     * Parameter order differs from field order: backgroundId comes first and callingCode last,
     * which is easy to mix up since both outer parameters are not country names.
     */
    public CountryCodeUiModel(int backgroundId, String countryName, String countryCode, String countryFlagEmoji, boolean isChecked, String callingCode) {
    	Intrinsics.checkNotNullParameter(countryName, "countryName");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(countryFlagEmoji, "countryFlagEmoji");
        Intrinsics.checkNotNullParameter(callingCode, "callingCode");
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.countryFlagEmoji = countryFlagEmoji;
        this.callingCode = callingCode;
        this.isChecked = isChecked;
        this.backgroundId = backgroundId;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountryCodeUiModel)) {
            return false;
        }
        CountryCodeUiModel otherModel = (CountryCodeUiModel) other;
        if (!Intrinsics.areEqual(this.countryName, otherModel.countryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, otherModel.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryFlagEmoji, otherModel.countryFlagEmoji)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callingCode, otherModel.callingCode)) {
            return false;
        }
        if (this.isChecked != otherModel.isChecked) {
            return false;
        }
        return this.backgroundId == otherModel.backgroundId;
    }
    
    @Override
    public final int hashCode() {
        // Fields are folded in the same order as equals compares them: countryName, then
        // countryCode, flag and callingCode through mixHash, then isChecked and backgroundId.
        int hash = this.countryName.hashCode() * 31;
        hash = HashUtils.mixHash(this.countryCode, hash, 31);
        hash = HashUtils.mixHash(this.countryFlagEmoji, hash, 31);
        hash = HashUtils.mixHash(this.callingCode, hash, 31);
        int checked = this.isChecked ? 1 : 0;
        // isChecked counts as 1 or 0; for a running hash h, checked true and backgroundId 5, the
        // result is 5 + (h + 1) * 31.
        return Integer.hashCode(this.backgroundId) + ((hash + checked) * 31);
    }
    
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CountryCodeUiModel(countryName=");
        builder.append(this.countryName);
        builder.append(", countryCode=");
        builder.append(this.countryCode);
        builder.append(", countryFlagEmoji=");
        builder.append(this.countryFlagEmoji);
        builder.append(", callingCode=");
        builder.append(this.callingCode);
        builder.append(", isChecked=");
        builder.append(this.isChecked);
        builder.append(", backgroundId=");
        // Gives text such as CountryCodeUiModel(countryName=..., countryCode=...,
        // countryFlagEmoji=..., callingCode=..., isChecked=true, backgroundId=5).
        return builder.append(this.backgroundId).append(')').toString();
    }
}
