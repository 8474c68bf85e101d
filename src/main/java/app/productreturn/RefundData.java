/*
 * Records one sold product considered for a refund. It holds whether a refund is available and the
 * balance, texts for the ticket title, validity, price and description, two amounts and a reason.
 * It also holds contract, sale item, company and product definition ids, two pgid strings and an
 * optional sale price. The constructor copies priceDescription into tariff, so those two fields
 * always hold the same string. equals, hashCode and toString cover all eighteen fields.
 * RefundButtonListener passes an instance to the refund coroutine.
 */
package app.productreturn;

import app.hashing.HashCombiner;
import app.paging.HashUtil;

import kotlin.jvm.internal.Intrinsics;

public final class RefundData {
    public final boolean refundAvailable;
    public final int refundBalance;
    public final String titleTicket;
    public final String validDates;
    public final String tariff;
    public final int amount;
    public final String reason;
    public final int contractId;
    public final int saleItemId;
    public final int siCompanyId;
    public final String saleProductDescr;
    public final int productDefinitionId;
    public final String codedPgid;
    public final String pgid;
    public final int displayAmount;
    public final String priceDescription;
    public final String fullDescription;
    /**
     * The only boxed number, and it may be null; a null sale price hashes to 0 and equals another
     * null.
     */
    public final Integer salePrice;

    /**
     * Takes seventeen arguments, because tariff, the eighteenth field, is derived rather than
     * passed in.
     */
    public RefundData(boolean refundAvailable, int refundBalance, String titleTicket, String validDates, int amount, String reason, int contractId, int saleItemId, int siCompanyId, String saleProductDescr, int productDefinitionId, String codedPgid, String pgid, int displayAmount, String priceDescription, String fullDescription, Integer salePrice) {
        // Only these two strings are checked; every other reference argument may be null.
        Intrinsics.checkNotNullParameter(validDates, "validDates");
        Intrinsics.checkNotNullParameter(priceDescription, "priceDescription");
        this.refundAvailable = refundAvailable;
        this.refundBalance = refundBalance;
        this.titleTicket = titleTicket;
        this.validDates = validDates;
        // tariff has no constructor parameter of its own: it is the price description (the
        // tariff the ticket was sold at), which the return screen shows in its tariff row.
        this.tariff = priceDescription;
        this.amount = amount;
        this.reason = reason;
        this.contractId = contractId;
        this.saleItemId = saleItemId;
        this.siCompanyId = siCompanyId;
        this.saleProductDescr = saleProductDescr;
        this.productDefinitionId = productDefinitionId;
        this.codedPgid = codedPgid;
        this.pgid = pgid;
        this.displayAmount = displayAmount;
        this.priceDescription = priceDescription;
        this.fullDescription = fullDescription;
        this.salePrice = salePrice;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RefundData)) {
            return false;
        }
        RefundData refundData = (RefundData) other;
        // Primitive fields are compared with != directly, while strings and salePrice go through
        // null-safe areEqual.
        if (refundAvailable != refundData.refundAvailable) {
            return false;
        }
        if (refundBalance != refundData.refundBalance) {
            return false;
        }
        if (!Intrinsics.areEqual(titleTicket, refundData.titleTicket)) {
            return false;
        }
        if (!Intrinsics.areEqual(validDates, refundData.validDates)) {
            return false;
        }
        // tariff always equals priceDescription, so this check and the priceDescription check
        // below can only fail together.
        if (!Intrinsics.areEqual(tariff, refundData.tariff)) {
            return false;
        }
        if (amount != refundData.amount) {
            return false;
        }
        if (!Intrinsics.areEqual(reason, refundData.reason)) {
            return false;
        }
        if (contractId != refundData.contractId) {
            return false;
        }
        if (saleItemId != refundData.saleItemId) {
            return false;
        }
        if (siCompanyId != refundData.siCompanyId) {
            return false;
        }
        if (!Intrinsics.areEqual(saleProductDescr, refundData.saleProductDescr)) {
            return false;
        }
        if (productDefinitionId != refundData.productDefinitionId) {
            return false;
        }
        if (!Intrinsics.areEqual(codedPgid, refundData.codedPgid)) {
            return false;
        }
        if (!Intrinsics.areEqual(pgid, refundData.pgid)) {
            return false;
        }
        if (displayAmount != refundData.displayAmount) {
            return false;
        }
        if (!Intrinsics.areEqual(priceDescription, refundData.priceDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(fullDescription, refundData.fullDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(salePrice, refundData.salePrice)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int refundAvailable = this.refundAvailable ? 1 : 0;
        // Seeds the hash from the flag as 1 or 0, so true starts at 31 and false at 0.
        int hash = (refundAvailable != 0 ? 1 : refundAvailable) * 31;
        // Each following field is folded in by a helper given the value, the running hash and the
        // multiplier 31.
        int hash1 = HashUtil.mixInt(this.refundBalance, hash, 31);
        int hash2 = HashCombiner.mixString(this.titleTicket, hash1, 31);
        int hash3 = HashCombiner.mixString(this.validDates, hash2, 31);
        int hash4 = HashCombiner.mixString(this.tariff, hash3, 31);
        int hash5 = HashUtil.mixInt(this.amount, hash4, 31);
        int hash6 = HashCombiner.mixString(this.reason, hash5, 31);
        int hash7 = HashUtil.mixInt(this.contractId, hash6, 31);
        int hash8 = HashUtil.mixInt(this.saleItemId, hash7, 31);
        int hash9 = HashUtil.mixInt(this.siCompanyId, hash8, 31);
        int hash10 = HashCombiner.mixString(this.saleProductDescr, hash9, 31);
        int hash11 = HashUtil.mixInt(this.productDefinitionId, hash10, 31);
        String codedPgid = this.codedPgid;
        // codedPgid and pgid are mixed inline: add the string hash (0 when null), then multiply by
        // 31. For example, with hash11 = 5 and a null codedPgid, hash12 = (5 + 0) * 31 = 155.
        int hash12 = (hash11 + (codedPgid == null ? 0 : codedPgid.hashCode())) * 31;
        String pgid = this.pgid;
        int hash13 = (hash12 + (pgid == null ? 0 : pgid.hashCode())) * 31;
        int hash14 = HashUtil.mixInt(this.displayAmount, hash13, 31);
        // priceDescription is mixed in again after tariff carried the same string, so the shared
        // value contributes twice.
        int hash15 = HashCombiner.mixString(this.priceDescription, hash14, 31);
        int hash16 = HashCombiner.mixString(this.fullDescription, hash15, 31);
        Integer salePrice = this.salePrice;
        // salePrice is added last with no multiply, contributing 0 when null.
        return hash16 + (salePrice != null ? salePrice.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, tariff included, under the same names used by
        // equals.
        StringBuilder sb = new StringBuilder("RefundData(refundAvailable=");
        sb.append(this.refundAvailable);
        sb.append(", refundBalance=");
        sb.append(this.refundBalance);
        sb.append(", titleTicket=");
        sb.append(this.titleTicket);
        sb.append(", validDates=");
        sb.append(this.validDates);
        sb.append(", tariff=");
        sb.append(this.tariff);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", contractId=");
        sb.append(this.contractId);
        sb.append(", saleItemId=");
        sb.append(this.saleItemId);
        sb.append(", siCompanyId=");
        sb.append(this.siCompanyId);
        sb.append(", saleProductDescr=");
        sb.append(this.saleProductDescr);
        sb.append(", productDefinitionId=");
        sb.append(this.productDefinitionId);
        sb.append(", codedPgid=");
        sb.append(this.codedPgid);
        sb.append(", pgid=");
        sb.append(this.pgid);
        sb.append(", displayAmount=");
        sb.append(this.displayAmount);
        sb.append(", priceDescription=");
        sb.append(this.priceDescription);
        sb.append(", fullDescription=");
        sb.append(this.fullDescription);
        sb.append(", salePrice=");
        sb.append(this.salePrice);
        sb.append(')');
        return sb.toString();
    }
}
