/*
 * Immutable value for one saved payment card in the picker. Equality, hash and string form all
 * cover every one of its seven fields, and any field may be null.
 */
package app.paymethod;

import format.ToStringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class CardItemUI {
    public final Integer emvCardId;
    public final String emvCardNumber;
    public final String cardName;
    public final String emvCardDesc;
    public final String expiryMonth;
    public final Integer expiryYear;
    public final String asset;

    /**
     * The parameter order differs from the field order: number comes before id, and year comes
     * last, after asset, so callers must pass arguments positionally with care.
     */
    public CardItemUI(String emvCardNumber, Integer emvCardId, String cardName, String emvCardDesc, String expiryMonth, String asset, Integer expiryYear) {
        this.emvCardId = emvCardId;
        this.emvCardNumber = emvCardNumber;
        this.cardName = cardName;
        this.emvCardDesc = emvCardDesc;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.asset = asset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardItemUI)) {
            return false;
        }
        CardItemUI cardItem = (CardItemUI) obj;
        // Compares all seven fields with null-aware equality, so two cards with the same nulls are
        // equal.
        return Intrinsics.areEqual(this.emvCardId, cardItem.emvCardId) && Intrinsics.areEqual(this.emvCardNumber, cardItem.emvCardNumber) && Intrinsics.areEqual(this.cardName, cardItem.cardName) && Intrinsics.areEqual(this.emvCardDesc, cardItem.emvCardDesc) && Intrinsics.areEqual(this.expiryMonth, cardItem.expiryMonth) && Intrinsics.areEqual(this.expiryYear, cardItem.expiryYear) && Intrinsics.areEqual(this.asset, cardItem.asset);
    }

    @Override
    public final int hashCode() {
        Integer cardId = this.emvCardId;
        int assetHash = 0;
        // Hashes the fields in the order id, number, name, desc, month, year, asset with the usual
        // ×31 fold, counting null as 0. For example, with id = 1 and every other field null: 1 →
        // 31 → 961 … and the result is 31^6 = 887503681.
        int upToNumber = ((cardId == null ? 0 : cardId.hashCode()) * 31) + (this.emvCardNumber == null ? 0 : this.emvCardNumber.hashCode());
        int upToDesc = (((upToNumber * 31) + (this.cardName == null ? 0 : this.cardName.hashCode())) * 31) + (this.emvCardDesc == null ? 0 : this.emvCardDesc.hashCode());
        int upToMonth = ((upToDesc * 31) + (this.expiryMonth == null ? 0 : this.expiryMonth.hashCode())) * 31;
        Integer year = this.expiryYear;
        // The year is added before the last ×31, so only asset's hash is added without a further
        // multiply.
        int upToYear = (upToMonth + (year == null ? 0 : year.hashCode())) * 31;
        String asset = this.asset;
        if (asset != null) {
            assetHash = asset.hashCode();
        }
        return upToYear + assetHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CardItemUI(emvCardId=");
        builder.append(this.emvCardId);
        builder.append(", emvCardNumber=");
        builder.append(this.emvCardNumber);
        builder.append(", cardName=");
        builder.append(this.cardName);
        builder.append(", emvCardDesc=");
        builder.append(this.emvCardDesc);
        builder.append(", expiryMonth=");
        builder.append(this.expiryMonth);
        builder.append(", expiryYear=");
        builder.append(this.expiryYear);
        builder.append(", asset=");
        // The last field and the closing ')' are passed to ToStringFormatter.appendAndBuild, which
        // returns the finished string.
        return ToStringFormatter.appendAndBuild(builder, this.asset, ')');
    }
}
