/*
 * Value object for a carrier view-pager item: an icon int, a background int and a nullable Boolean
 * flag. The one-argument constructor sets the background to R.drawable.item_carrier_app_background
 * and the flag to false. equals, hashCode and toString cover all three fields.
 */
package app.claim.model;

import app.paging.HashUtil;

import pl.fenteto.innompa.m2go.R;

import kotlin.jvm.internal.Intrinsics;

public final class CarrierViewPagerModel {
    public final int icon;
    public final int background;
    /**
     * null and false are different values here: equals treats them as unequal, and hashCode adds 0
     * for null but Boolean.FALSE.hashCode(), which is 1237, for false.
     */
    public final Boolean isLockedCarrierTintColor;

    public CarrierViewPagerModel(final int icon) {
        this(icon, R.drawable.item_carrier_app_background, false);
    }

    public CarrierViewPagerModel(
            final int icon,
            final int background,
            final Boolean isLockedCarrierTintColor
    ) {
        this.icon = icon;
        this.background = background;
        this.isLockedCarrierTintColor = isLockedCarrierTintColor;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CarrierViewPagerModel)) {
            return false;
        }
        final CarrierViewPagerModel o = (CarrierViewPagerModel) other;
        if (icon != o.icon) {
            return false;
        }
        if (background != o.background) {
            return false;
        }
        if (!Intrinsics.areEqual(isLockedCarrierTintColor, o.isLockedCarrierTintColor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so an icon of 5 starts the result at 5 * 31 =
        // 155.
        int result = Integer.hashCode(this.icon) * 31;
        result = HashUtil.combineInt(this.background, result, 31);
        return result + (
                this.isLockedCarrierTintColor == null ? 0 : this.isLockedCarrierTintColor.hashCode());
    }

    @Override
    public String toString() {
        return format.ToStringFormatter.finish(
            new StringBuilder("CarrierViewPagerModel(icon=").append(icon)
            .append(", background=").append(background)
            .append(", isLockedCarrierTintColor=")
            , isLockedCarrierTintColor, ')'
        );
    }
}
