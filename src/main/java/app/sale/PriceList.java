/*
 * Holds one price-list record as a mutable value object whose twenty-three fields all take part in
 * equality, hashing and the text form. It has no constructor that takes id, and both constructors
 * leave id at 0. The no-argument constructor builds a record in which every other field is 0 or
 * empty rather than null. The mask constructor decides, field by field, whether to keep the
 * argument or substitute that default.
 */
package app.sale;

import kotlin.jvm.internal.Intrinsics;

public final class PriceList {

    /**
     * The only primitive field, so it is never null; it changes only by direct assignment after
     * construction.
     */
    public int id;
    public Integer saleItemId;
    public Integer priceListActive;
    public Integer priceListId;
    /**
     * Dates are held as plain Strings with no parsing or format check here, so equals and hashCode
     * compare them as text.
     */
    public String priceListDateFrom;
    public String saleStartDate;
    /**
     * No constructor parameter feeds this field; only mask bit 0x40 can set it, to 0, and
     * otherwise it starts null.
     */
    public Integer scPricedDbId;
    public String priceListDateTo;
    public Integer sourceSaleItemId;
    public String contractClass;
    public String priceListStatus;
    public String contractType;
    public Integer sourcePriceListId;
    public Integer contractVersionId;
    public String priceListDescription;
    /**
     * Stored as an Integer like the other flags and ids, so a caller can tell null apart from 0.
     */
    public Integer onlyInPackage;
    public String priceCode;
    public Integer tariffId;
    public Integer tariffVersionId;
    public Integer contractId;
    public Integer siCompanyId;
    public String saleItemType;
    public String destiny;

    /**
     * 8388607 is 0x7FFFFF, bits 0 through 22, covering every field. As a result, each Integer
     * becomes 0, each String becomes empty, and all twenty-one null arguments are discarded.
     */
    public PriceList() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 8388607);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public PriceList(Integer saleItemId, Integer priceListActive, Integer priceListId, String priceListDateFrom, String saleStartDate, String priceListDateTo, Integer sourceSaleItemId, String contractClass, String priceListStatus, String contractType, Integer sourcePriceListId, Integer contractVersionId, String priceListDescription, Integer onlyInPackage, String priceCode, Integer tariffId, Integer tariffVersionId, Integer contractId, Integer siCompanyId, String saleItemType, String destiny, int mask) {
        // Bit 0 would belong to id, which is set to 0 whatever the mask. From bit 1 on, bit n
        // matches field n + 1 in declaration order, so 0x10 (bit 4) is priceListDateFrom, the
        // fifth field.
        this.id = 0;
        this.saleItemId = (mask & 2) != 0 ? Integer.valueOf(0) : saleItemId;
        this.priceListActive = (mask & 4) != 0 ? Integer.valueOf(0) : priceListActive;
        this.priceListId = (mask & 8) != 0 ? Integer.valueOf(0) : priceListId;
        // Mask 0x30 empties priceListDateFrom and saleStartDate while every other argument is kept
        // as passed.
        this.priceListDateFrom = (mask & 0x10) != 0 ? "" : priceListDateFrom;
        this.saleStartDate = (mask & 0x20) != 0 ? "" : saleStartDate;
        // A clear bit here gives null rather than an argument, so mask 0 leaves scPricedDbId null
        // even when every argument is supplied.
        this.scPricedDbId = (mask & 0x40) != 0 ? Integer.valueOf(0) : null;
        this.priceListDateTo = (mask & 0x80) != 0 ? "" : priceListDateTo;
        this.sourceSaleItemId = (mask & 0x100) != 0 ? Integer.valueOf(0) : sourceSaleItemId;
        this.contractClass = (mask & 0x200) != 0 ? "" : contractClass;
        this.priceListStatus = (mask & 0x400) != 0 ? "" : priceListStatus;
        this.contractType = (mask & 0x800) != 0 ? "" : contractType;
        this.sourcePriceListId = (mask & 0x1000) != 0 ? Integer.valueOf(0) : sourcePriceListId;
        this.contractVersionId = (mask & 0x2000) != 0 ? Integer.valueOf(0) : contractVersionId;
        this.priceListDescription = (mask & 0x4000) != 0 ? "" : priceListDescription;
        this.onlyInPackage = (mask & 0x8000) != 0 ? Integer.valueOf(0) : onlyInPackage;
        this.priceCode = (mask & 0x10000) != 0 ? "" : priceCode;
        this.tariffId = (mask & 0x20000) != 0 ? Integer.valueOf(0) : tariffId;
        this.tariffVersionId = (mask & 0x40000) != 0 ? Integer.valueOf(0) : tariffVersionId;
        this.contractId = (mask & 0x80000) != 0 ? Integer.valueOf(0) : contractId;
        this.siCompanyId = (mask & 0x100000) != 0 ? Integer.valueOf(0) : siCompanyId;
        this.saleItemType = (mask & 0x200000) != 0 ? "" : saleItemType;
        this.destiny = (mask & 0x400000) != 0 ? "" : destiny;
    }

    /**
     * Checks id first, then each other field in declaration order with Intrinsics.areEqual, which
     * treats two nulls as equal. Because empty and null differ, a default-constructed PriceList
     * never equals one built with mask 0 and all-null arguments.
     */
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PriceList)) return false;
        PriceList priceList = (PriceList) obj;
        if (this.id != priceList.id) return false;
        if (!Intrinsics.areEqual(this.saleItemId, priceList.saleItemId)) return false;
        if (!Intrinsics.areEqual(this.priceListActive, priceList.priceListActive)) return false;
        if (!Intrinsics.areEqual(this.priceListId, priceList.priceListId)) return false;
        if (!Intrinsics.areEqual(this.priceListDateFrom, priceList.priceListDateFrom)) return false;
        if (!Intrinsics.areEqual(this.saleStartDate, priceList.saleStartDate)) return false;
        if (!Intrinsics.areEqual(this.scPricedDbId, priceList.scPricedDbId)) return false;
        if (!Intrinsics.areEqual(this.priceListDateTo, priceList.priceListDateTo)) return false;
        if (!Intrinsics.areEqual(this.sourceSaleItemId, priceList.sourceSaleItemId)) return false;
        if (!Intrinsics.areEqual(this.contractClass, priceList.contractClass)) return false;
        if (!Intrinsics.areEqual(this.priceListStatus, priceList.priceListStatus)) return false;
        if (!Intrinsics.areEqual(this.contractType, priceList.contractType)) return false;
        if (!Intrinsics.areEqual(this.sourcePriceListId, priceList.sourcePriceListId)) return false;
        if (!Intrinsics.areEqual(this.contractVersionId, priceList.contractVersionId)) return false;
        if (!Intrinsics.areEqual(this.priceListDescription, priceList.priceListDescription)) return false;
        if (!Intrinsics.areEqual(this.onlyInPackage, priceList.onlyInPackage)) return false;
        if (!Intrinsics.areEqual(this.priceCode, priceList.priceCode)) return false;
        if (!Intrinsics.areEqual(this.tariffId, priceList.tariffId)) return false;
        if (!Intrinsics.areEqual(this.tariffVersionId, priceList.tariffVersionId)) return false;
        if (!Intrinsics.areEqual(this.contractId, priceList.contractId)) return false;
        if (!Intrinsics.areEqual(this.siCompanyId, priceList.siCompanyId)) return false;
        if (!Intrinsics.areEqual(this.saleItemType, priceList.saleItemType)) return false;
        if (!Intrinsics.areEqual(this.destiny, priceList.destiny)) return false;
        return true;
    }

    /**
     * Uses the same field order as equals, folding each field into result as 31 * result + field
     * hash, with null adding 0; with twenty-three steps the product wraps around in int
     * arithmetic. A default-constructed PriceList hashes to 0, because 0, Integer 0 and the empty
     * String all hash to 0. The all-null record from mask 0 hashes to 0 as well, which collides
     * with the default record even though the two are not equal. The fields are public, so
     * changing one while the object sits in a hash-based collection strands it under its old hash.
     */
    public final int hashCode() {
        int result = Integer.hashCode(this.id);
        result = 31 * result + (this.saleItemId != null ? this.saleItemId.hashCode() : 0);
        result = 31 * result + (this.priceListActive != null ? this.priceListActive.hashCode() : 0);
        result = 31 * result + (this.priceListId != null ? this.priceListId.hashCode() : 0);
        result = 31 * result + (this.priceListDateFrom != null ? this.priceListDateFrom.hashCode() : 0);
        result = 31 * result + (this.saleStartDate != null ? this.saleStartDate.hashCode() : 0);
        result = 31 * result + (this.scPricedDbId != null ? this.scPricedDbId.hashCode() : 0);
        result = 31 * result + (this.priceListDateTo != null ? this.priceListDateTo.hashCode() : 0);
        result = 31 * result + (this.sourceSaleItemId != null ? this.sourceSaleItemId.hashCode() : 0);
        result = 31 * result + (this.contractClass != null ? this.contractClass.hashCode() : 0);
        result = 31 * result + (this.priceListStatus != null ? this.priceListStatus.hashCode() : 0);
        result = 31 * result + (this.contractType != null ? this.contractType.hashCode() : 0);
        result = 31 * result + (this.sourcePriceListId != null ? this.sourcePriceListId.hashCode() : 0);
        result = 31 * result + (this.contractVersionId != null ? this.contractVersionId.hashCode() : 0);
        result = 31 * result + (this.priceListDescription != null ? this.priceListDescription.hashCode() : 0);
        result = 31 * result + (this.onlyInPackage != null ? this.onlyInPackage.hashCode() : 0);
        result = 31 * result + (this.priceCode != null ? this.priceCode.hashCode() : 0);
        result = 31 * result + (this.tariffId != null ? this.tariffId.hashCode() : 0);
        result = 31 * result + (this.tariffVersionId != null ? this.tariffVersionId.hashCode() : 0);
        result = 31 * result + (this.contractId != null ? this.contractId.hashCode() : 0);
        result = 31 * result + (this.siCompanyId != null ? this.siCompanyId.hashCode() : 0);
        result = 31 * result + (this.saleItemType != null ? this.saleItemType.hashCode() : 0);
        result = 31 * result + (this.destiny != null ? this.destiny.hashCode() : 0);
        return result;
    }

    /**
     * Writes name=value for all twenty-three fields in declaration order. Strings print without
     * quotes, so an empty value leaves nothing after the equals sign, while null prints as the
     * word null.
     */
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PriceList(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", saleItemId=");
        stringBuilder.append(this.saleItemId);
        stringBuilder.append(", priceListActive=");
        stringBuilder.append(this.priceListActive);
        stringBuilder.append(", priceListId=");
        stringBuilder.append(this.priceListId);
        stringBuilder.append(", priceListDateFrom=");
        stringBuilder.append(this.priceListDateFrom);
        stringBuilder.append(", saleStartDate=");
        stringBuilder.append(this.saleStartDate);
        stringBuilder.append(", scPricedDbId=");
        stringBuilder.append(this.scPricedDbId);
        stringBuilder.append(", priceListDateTo=");
        stringBuilder.append(this.priceListDateTo);
        stringBuilder.append(", sourceSaleItemId=");
        stringBuilder.append(this.sourceSaleItemId);
        stringBuilder.append(", contractClass=");
        stringBuilder.append(this.contractClass);
        stringBuilder.append(", priceListStatus=");
        stringBuilder.append(this.priceListStatus);
        stringBuilder.append(", contractType=");
        stringBuilder.append(this.contractType);
        stringBuilder.append(", sourcePriceListId=");
        stringBuilder.append(this.sourcePriceListId);
        stringBuilder.append(", contractVersionId=");
        stringBuilder.append(this.contractVersionId);
        stringBuilder.append(", priceListDescription=");
        stringBuilder.append(this.priceListDescription);
        stringBuilder.append(", onlyInPackage=");
        stringBuilder.append(this.onlyInPackage);
        stringBuilder.append(", priceCode=");
        stringBuilder.append(this.priceCode);
        stringBuilder.append(", tariffId=");
        stringBuilder.append(this.tariffId);
        stringBuilder.append(", tariffVersionId=");
        stringBuilder.append(this.tariffVersionId);
        stringBuilder.append(", contractId=");
        stringBuilder.append(this.contractId);
        stringBuilder.append(", siCompanyId=");
        stringBuilder.append(this.siCompanyId);
        stringBuilder.append(", saleItemType=");
        stringBuilder.append(this.saleItemType);
        stringBuilder.append(", destiny=");
        stringBuilder.append(this.destiny);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
