/*
 * Immutable value holder for one card's details screen. The constructor stores thirteen public
 * final fields, and equals, hashCode and toString are all built from those same thirteen fields in
 * declaration order. Because equality and hashing cover every field, including the nested cards
 * list, replacing any single value gives a model that is unequal to the old one.
 */
package app.cardsui;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CardDetailsUiModel {
    public final int cardId;
    public final String asset;
    public final String availabilityEndDate;
    public final int defaultTextId;
    public final boolean defaultButtonVisible;
    public final String cardNumber;
    public final String cardFullNumber;
    public final String expiryMonth;
    public final String expiryYear;
    public final boolean isActive;
    /**
     * Stored as passed, with no copy, so equals and hashCode reflect the list's contents at the
     * moment they are called; changing the list afterwards changes this model's hash.
     */
    public final List<CardItemModel> cards;
    public final boolean defaultTag;
    public final String cardDescription;

    /**
     * Only the four fields passed to checkNotNullParameter are checked here; asset, expiryYear, cards and
     * cardDescription are taken as given.
     */
    public CardDetailsUiModel(int cardId, String asset, String availabilityEndDate, int defaultTextId, boolean defaultButtonVisible, String cardNumber, String cardFullNumber, String expiryMonth, String expiryYear, boolean isActive, List<CardItemModel> cards, boolean defaultTag, String cardDescription) {
        Intrinsics.checkNotNullParameter(availabilityEndDate, "availabilityEndDate");
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(cardFullNumber, "cardFullNumber");
        Intrinsics.checkNotNullParameter(expiryMonth, "expiryMonth");
        this.cardId = cardId;
        this.asset = asset;
        this.availabilityEndDate = availabilityEndDate;
        this.defaultTextId = defaultTextId;
        this.defaultButtonVisible = defaultButtonVisible;
        this.cardNumber = cardNumber;
        this.cardFullNumber = cardFullNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.isActive = isActive;
        this.cards = cards;
        this.defaultTag = defaultTag;
        this.cardDescription = cardDescription;
    }

    /**
     * Returns false for null or any other type via the instanceof test, then checks fields one at
     * a time and stops at the first mismatch.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CardDetailsUiModel)) return false;
        CardDetailsUiModel that = (CardDetailsUiModel) other;
        // Primitives compare with !=, references through Intrinsics.areEqual.
        if (this.cardId != that.cardId) return false;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // asset matches only another null asset.
        if (!Intrinsics.areEqual(this.asset, that.asset)) return false;
        if (!Intrinsics.areEqual(this.availabilityEndDate, that.availabilityEndDate)) return false;
        if (this.defaultTextId != that.defaultTextId) return false;
        if (this.defaultButtonVisible != that.defaultButtonVisible) return false;
        if (!Intrinsics.areEqual(this.cardNumber, that.cardNumber)) return false;
        if (!Intrinsics.areEqual(this.cardFullNumber, that.cardFullNumber)) return false;
        if (!Intrinsics.areEqual(this.expiryMonth, that.expiryMonth)) return false;
        if (!Intrinsics.areEqual(this.expiryYear, that.expiryYear)) return false;
        if (this.isActive != that.isActive) return false;
        // List equality compares size and elements in order through CardItemModel.equals, so the
        // same cards in a different order are unequal.
        if (!Intrinsics.areEqual(this.cards, that.cards)) return false;
        if (this.defaultTag != that.defaultTag) return false;
        if (!Intrinsics.areEqual(this.cardDescription, that.cardDescription)) return false;
        return true;
    }

    /**
     * Folds fields in the same order as equals: each step adds a field's hash to the running total
     * and multiplies by 31, a boolean counts as 1 or 0 and a null counts as 0. For cardId 1 the
     * start is 31, and with a null asset the next value is (31 + 0) * 31 = 961.
     */
    public final int hashCode() {
        int result = Integer.hashCode(this.cardId) * 31;
        String str = this.asset;
        int result2 = (result + (str == null ? 0 : str.hashCode())) * 31;
        result2 = (result2 + (this.availabilityEndDate == null ? 0 : this.availabilityEndDate.hashCode())) * 31;
        result2 = (result2 + Integer.hashCode(this.defaultTextId)) * 31;
        result2 = (result2 + (this.defaultButtonVisible ? 1 : 0)) * 31;
        result2 = (result2 + (this.cardNumber == null ? 0 : this.cardNumber.hashCode())) * 31;
        result2 = (result2 + (this.cardFullNumber == null ? 0 : this.cardFullNumber.hashCode())) * 31;
        result2 = (result2 + (this.expiryMonth == null ? 0 : this.expiryMonth.hashCode())) * 31;
        result2 = (result2 + (this.expiryYear == null ? 0 : this.expiryYear.hashCode())) * 31;
        result2 = (result2 + (this.isActive ? 1 : 0)) * 31;
        result2 = (result2 + (this.cards == null ? 0 : this.cards.hashCode())) * 31;
        result2 = (result2 + (this.defaultTag ? 1 : 0)) * 31;
        // cardDescription is null-tolerant like asset; a null description contributes 0.
        return (this.cardDescription == null ? 0 : this.cardDescription.hashCode()) + result2;
    }

    /**
     * Prints every field by name in declaration order, including cardNumber and cardFullNumber
     * exactly as stored; null fields print as null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("CardDetailsUiModel(cardId=").append(this.cardId);
        sb.append(", asset=").append(this.asset);
        sb.append(", availabilityEndDate=").append(this.availabilityEndDate);
        sb.append(", defaultTextId=").append(this.defaultTextId);
        sb.append(", defaultButtonVisible=").append(this.defaultButtonVisible);
        sb.append(", cardNumber=").append(this.cardNumber);
        sb.append(", cardFullNumber=").append(this.cardFullNumber);
        sb.append(", expiryMonth=").append(this.expiryMonth);
        sb.append(", expiryYear=").append(this.expiryYear);
        sb.append(", isActive=").append(this.isActive);
        sb.append(", cards=").append(this.cards);
        sb.append(", defaultTag=").append(this.defaultTag);
        sb.append(", cardDescription=");
        return sb.append(this.cardDescription).append(')').toString();
    }
}
