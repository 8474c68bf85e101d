/*
 * Value holder describing how one card thumbnail is drawn: an optional image, a color, two display
 * flags and an optional asset, with equals, hashCode and toString derived from all five fields.
 */
package app.cardsui;


import kotlin.jvm.internal.Intrinsics;

public final class CardItemModel {
    public final Integer image;
    public final int color;
    public final boolean addTintColor;
    public final boolean showShadow;
    public final String asset;

    /**
     * Color-only shortcut: no image, no tint, no shadow and no asset.
     */
    public CardItemModel(int color) {
        this(null, color, false, false, null);
    }

    public CardItemModel(Integer image, int color, boolean addTintColor, boolean showShadow, String asset) {
        this.image = image;
        this.color = color;
        this.addTintColor = addTintColor;
        this.showShadow = showShadow;
        this.asset = asset;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CardItemModel)) return false;
        CardItemModel that = (CardItemModel) other;
        if (!Intrinsics.areEqual(this.image, that.image)) return false;
        if (this.color != that.color) return false;
        if (this.addTintColor != that.addTintColor) return false;
        if (this.showShadow != that.showShadow) return false;
        if (!Intrinsics.areEqual(this.asset, that.asset)) return false;
        return true;
    }

    /**
     * Uses the same 31-based fold as equals' field order, with no final multiply after asset. For
     * the color-only model with color 5: 0, then (0 + 5) * 31 = 155, then 155 * 31 = 4805, then
     * 4805 * 31 = 148955, plus 0 for the null asset.
     */
    public final int hashCode() {
        Integer img = this.image;
        int result = img == null ? 0 : img.hashCode();
        result = result * 31;
        result = (result + Integer.hashCode(this.color)) * 31;
        result = (result + (this.addTintColor ? 1 : 0)) * 31;
        result = (result + (this.showShadow ? 1 : 0)) * 31;
        String assetStr = this.asset;
        int assetHash = assetStr != null ? assetStr.hashCode() : 0;
        return (result + assetHash);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CardItemModel(image=").append(this.image);
        sb.append(", color=").append(this.color);
        sb.append(", addTintColor=").append(this.addTintColor);
        sb.append(", showShadow=").append(this.showShadow);
        sb.append(", asset=");
        return sb.append(this.asset).append(')').toString();
    }
}
