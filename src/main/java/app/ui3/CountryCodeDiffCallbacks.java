/*
 * Holds the DiffUtil callback used by CountryCodeAdapter. Rows count as the same item when the
 * models are equal. Their contents match only when all six displayed or identifying fields match.
 */
package app.ui3;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import countrycode.CountryCodeUiModel;

public final class CountryCodeDiffCallbacks {
    public static final DiffUtil.ItemCallback<CountryCodeUiModel> COUNTRY_DIFF = new DiffUtil.ItemCallback<CountryCodeUiModel>() {
        @Override
        public final boolean areContentsTheSame(CountryCodeUiModel old, CountryCodeUiModel other) {
            Intrinsics.checkNotNullParameter(old, "oldItem");
            Intrinsics.checkNotNullParameter(other, "newItem");
            // Because isChecked and backgroundId are compared, toggling a selection makes DiffUtil
            // rebind the affected rows.
            return old.isChecked == other.isChecked && Intrinsics.areEqual(old.callingCode, other.callingCode) && Intrinsics.areEqual(old.countryName, other.countryName) && Intrinsics.areEqual(old.countryFlagEmoji, other.countryFlagEmoji) && Intrinsics.areEqual(old.countryCode, other.countryCode) && old.backgroundId == other.backgroundId;
        }

        @Override
        public final boolean areItemsTheSame(CountryCodeUiModel old, CountryCodeUiModel other) {
            Intrinsics.checkNotNullParameter(old, "oldItem");
            Intrinsics.checkNotNullParameter(other, "newItem");
            // Identity rests on the model's equals, so which fields decide sameness depends on how
            // CountryCodeUiModel defines equals.
            return Intrinsics.areEqual(old, other);
        }
    };
}
