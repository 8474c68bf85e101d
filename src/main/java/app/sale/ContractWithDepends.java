/*
 * Holds one contract record with its related values as public mutable fields, and gives it value
 * semantics: equals and hashCode compare and combine every field, and toString prints each one as
 * name=value. The full constructor stores each argument as given. The bitmask constructor replaces
 * selected arguments with defaults, keeps id at 0, and leaves the device, channel and
 * restriction/service fields null. The no-argument constructor sets every mask bit, so it yields
 * an all-default record. Because hashCode reads mutable fields, changing a field after inserting
 * the object into a HashSet or HashMap changes its hash.
 */
package app.sale;

import kotlin.jvm.internal.Intrinsics;
import text.StringBuilderFinisher;

public final class ContractWithDepends {
    /**
     * The only primitive field, so equals compares it with != and it cannot be null; the mask
     * constructor always sets it to 0.
     */
    public int id;
    public String contractType;
    /**
     * This is one of the Integer fields, with contractId, durationInDays, maxOffer, minOffer and
     * versionNumber, that the mask constructor defaults to -1 instead of null.
     */
    public Integer offerOfCompany;
    public String serviceType;
    public Integer contractId;
    public String contractStatus;
    /**
     * deviceType and saleChannel have no parameter in the mask constructor, which always passes
     * null for them. Only the full constructor or direct assignment can set them.
     */
    public String deviceType;
    public String saleChannel;
    public String contractClass;
    public String customerTypeCode;
    public Integer durationInDays;
    public String expiryCode;
    public Integer maxOffer;
    public String mediaType;
    public Integer minOffer;
    public String notes;
    public String pricingMethod;
    /**
     * quantity, renewQuantity and validityQuantity are also Integers, but the mask constructor
     * defaults them to null, not -1.
     */
    public Integer quantity;
    public Integer renewQuantity;
    public String renewUnitOfMeasurement;
    public String restriServiceType;
    public String saleableAfter;
    public String saleableUntil;
    public String searchCode;
    public String servRestriNumber;
    public String slotManagement;
    public String startValidityCode;
    public String usableAfter;
    public String usableUntil;
    public String validityCode;
    public Integer validityQuantity;
    public String validityRangeEndDay;
    public String validityRangeEndMonth;
    public String validityRangeStartDay;
    public String validityRangeStartMonth;
    public String validityUnitOfMeasurement;
    public String versionValidTo;
    public String versionValidFrom;
    /**
     * contractUsagePeriods through serviceOrder likewise have no parameter in the mask constructor
     * and always come out of it null.
     */
    public String contractUsagePeriods;
    public String restrictionCode;
    public String restrictionName;
    public String restrictionType;
    public String service;
    public String serviceOrder;
    public String contractVerStatus;
    public Integer versionNumber;

    /**
     * Stores each argument directly in the field of the same name with no checks, so every field
     * except id may be null. This parameter order is the field order that equals, hashCode and
     * toString also follow.
     */
    public ContractWithDepends(int id, String contractType, Integer offerOfCompany, String serviceType, Integer contractId, String contractStatus, String deviceType, String saleChannel, String contractClass, String customerTypeCode, Integer durationInDays, String expiryCode, Integer maxOffer, String mediaType, Integer minOffer, String notes, String pricingMethod, Integer quantity, Integer renewQuantity, String renewUnitOfMeasurement, String restriServiceType, String saleableAfter, String saleableUntil, String searchCode, String servRestriNumber, String slotManagement, String startValidityCode, String usableAfter, String usableUntil, String validityCode, Integer validityQuantity, String validityRangeEndDay, String validityRangeEndMonth, String validityRangeStartDay, String validityRangeStartMonth, String validityUnitOfMeasurement, String versionValidTo, String versionValidFrom, String contractUsagePeriods, String restrictionCode, String restrictionName, String restrictionType, String service, String serviceOrder, String contractVerStatus, Integer versionNumber) {
        this.id = id;
        this.contractType = contractType;
        this.offerOfCompany = offerOfCompany;
        this.serviceType = serviceType;
        this.contractId = contractId;
        this.contractStatus = contractStatus;
        this.deviceType = deviceType;
        this.saleChannel = saleChannel;
        this.contractClass = contractClass;
        this.customerTypeCode = customerTypeCode;
        this.durationInDays = durationInDays;
        this.expiryCode = expiryCode;
        this.maxOffer = maxOffer;
        this.mediaType = mediaType;
        this.minOffer = minOffer;
        this.notes = notes;
        this.pricingMethod = pricingMethod;
        this.quantity = quantity;
        this.renewQuantity = renewQuantity;
        this.renewUnitOfMeasurement = renewUnitOfMeasurement;
        this.restriServiceType = restriServiceType;
        this.saleableAfter = saleableAfter;
        this.saleableUntil = saleableUntil;
        this.searchCode = searchCode;
        this.servRestriNumber = servRestriNumber;
        this.slotManagement = slotManagement;
        this.startValidityCode = startValidityCode;
        this.usableAfter = usableAfter;
        this.usableUntil = usableUntil;
        this.validityCode = validityCode;
        this.validityQuantity = validityQuantity;
        this.validityRangeEndDay = validityRangeEndDay;
        this.validityRangeEndMonth = validityRangeEndMonth;
        this.validityRangeStartDay = validityRangeStartDay;
        this.validityRangeStartMonth = validityRangeStartMonth;
        this.validityUnitOfMeasurement = validityUnitOfMeasurement;
        this.versionValidTo = versionValidTo;
        this.versionValidFrom = versionValidFrom;
        this.contractUsagePeriods = contractUsagePeriods;
        this.restrictionCode = restrictionCode;
        this.restrictionName = restrictionName;
        this.restrictionType = restrictionType;
        this.service = service;
        this.serviceOrder = serviceOrder;
        this.contractVerStatus = contractVerStatus;
        this.versionNumber = versionNumber;
    }

    // Each set bit in mask / mask2 replaces the matching argument with its default value.
    public ContractWithDepends(String contractType, Integer offerOfCompany, String serviceType, Integer contractId, String contractStatus, String contractClass, String customerTypeCode, Integer durationInDays, String expiryCode, Integer maxOffer, String mediaType, Integer minOffer, String notes, String pricingMethod, Integer quantity, Integer renewQuantity, String renewUnitOfMeasurement, String restriServiceType, String saleableAfter, String saleableUntil, String searchCode, String servRestriNumber, String slotManagement, String startValidityCode, String usableAfter, String usableUntil, String validityCode, Integer validityQuantity, String validityRangeEndDay, String validityRangeEndMonth, String validityRangeStartDay, String validityRangeStartMonth, String validityUnitOfMeasurement, String versionValidTo, String versionValidFrom, String contractVerStatus, Integer versionNumber, int mask, int mask2) {
        // Argument k of the full constructor is controlled by mask bit 1<<k for k up to 31, and by
        // mask2 bit 1<<(k-32) after that. As a result, mask bit value 1 (the id slot), mask bits
        // 64 and 128 (deviceType, saleChannel) and mask2 bits 64 to 2048 are never tested.
        // Example: mask = 4 | 16 with mask2 = 0 keeps every given argument except offerOfCompany
        // and contractId, which become -1. versionNumber lands in slot 45 and is controlled by
        // mask2 bit 8192 = 1<<13.
        this(0, (mask & 2) != 0 ? null : contractType, (mask & 4) != 0 ? Integer.valueOf(-1) : offerOfCompany, (mask & 8) != 0 ? null : serviceType, (mask & 16) != 0 ? Integer.valueOf(-1) : contractId, (mask & 32) != 0 ? null : contractStatus, null, null, (mask & 256) != 0 ? null : contractClass, (mask & 512) != 0 ? null : customerTypeCode, (mask & 1024) != 0 ? Integer.valueOf(-1) : durationInDays, (mask & 2048) != 0 ? null : expiryCode, (mask & 4096) != 0 ? Integer.valueOf(-1) : maxOffer, (mask & 8192) != 0 ? null : mediaType, (mask & 16384) != 0 ? Integer.valueOf(-1) : minOffer, (mask & 32768) != 0 ? null : notes, (mask & 65536) != 0 ? null : pricingMethod, (mask & 131072) != 0 ? null : quantity, (mask & 262144) != 0 ? null : renewQuantity, (mask & 524288) != 0 ? null : renewUnitOfMeasurement, (mask & 1048576) != 0 ? null : restriServiceType, (mask & 2097152) != 0 ? null : saleableAfter, (mask & 4194304) != 0 ? null : saleableUntil, (mask & 8388608) != 0 ? null : searchCode, (mask & 16777216) != 0 ? null : servRestriNumber, (mask & 33554432) != 0 ? null : slotManagement, (mask & 67108864) != 0 ? null : startValidityCode, (mask & 134217728) != 0 ? null : usableAfter, (mask & 268435456) != 0 ? null : usableUntil, (mask & 536870912) != 0 ? null : validityCode, (mask & 1073741824) != 0 ? null : validityQuantity, (mask & Integer.MIN_VALUE) != 0 ? null : validityRangeEndDay, (mask2 & 1) != 0 ? null : validityRangeEndMonth, (mask2 & 2) != 0 ? null : validityRangeStartDay, (mask2 & 4) != 0 ? null : validityRangeStartMonth, (mask2 & 8) != 0 ? null : validityUnitOfMeasurement, (mask2 & 16) != 0 ? null : versionValidTo, (mask2 & 32) != 0 ? null : versionValidFrom, null, null, null, null, null, null, (mask2 & 4096) != 0 ? null : contractVerStatus, (mask2 & 8192) != 0 ? Integer.valueOf(-1) : versionNumber);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal to itself without any field being compared.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. Because the class is final,
        // no subclass can make the comparison asymmetric.
        if (!(obj instanceof ContractWithDepends)) {
            return false;
        }
        ContractWithDepends contractWithDepends = (ContractWithDepends) obj;
        // id is compared first as a plain int. Every later field goes through Intrinsics.areEqual,
        // where null matches only null and other values use equals, so a boxed -1 matches another
        // boxed -1 by value.
        if (this.id != contractWithDepends.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contractType, contractWithDepends.contractType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offerOfCompany, contractWithDepends.offerOfCompany)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceType, contractWithDepends.serviceType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contractId, contractWithDepends.contractId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contractStatus, contractWithDepends.contractStatus)) {
            return false;
        }
        // deviceType and saleChannel still take part in equality even though mask-built records
        // always hold null in them.
        if (!Intrinsics.areEqual(this.deviceType, contractWithDepends.deviceType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saleChannel, contractWithDepends.saleChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contractClass, contractWithDepends.contractClass)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customerTypeCode, contractWithDepends.customerTypeCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.durationInDays, contractWithDepends.durationInDays)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiryCode, contractWithDepends.expiryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxOffer, contractWithDepends.maxOffer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaType, contractWithDepends.mediaType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minOffer, contractWithDepends.minOffer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notes, contractWithDepends.notes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pricingMethod, contractWithDepends.pricingMethod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quantity, contractWithDepends.quantity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.renewQuantity, contractWithDepends.renewQuantity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.renewUnitOfMeasurement, contractWithDepends.renewUnitOfMeasurement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.restriServiceType, contractWithDepends.restriServiceType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saleableAfter, contractWithDepends.saleableAfter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saleableUntil, contractWithDepends.saleableUntil)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchCode, contractWithDepends.searchCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.servRestriNumber, contractWithDepends.servRestriNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slotManagement, contractWithDepends.slotManagement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startValidityCode, contractWithDepends.startValidityCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usableAfter, contractWithDepends.usableAfter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usableUntil, contractWithDepends.usableUntil)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validityCode, contractWithDepends.validityCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validityQuantity, contractWithDepends.validityQuantity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validityRangeEndDay, contractWithDepends.validityRangeEndDay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validityRangeEndMonth, contractWithDepends.validityRangeEndMonth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validityRangeStartDay, contractWithDepends.validityRangeStartDay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validityRangeStartMonth, contractWithDepends.validityRangeStartMonth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validityUnitOfMeasurement, contractWithDepends.validityUnitOfMeasurement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.versionValidTo, contractWithDepends.versionValidTo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.versionValidFrom, contractWithDepends.versionValidFrom)) {
            return false;
        }
        // The six fields compared from here up to serviceOrder are null in any mask-built record.
        // Two such records can differ here only if these fields were set through the full
        // constructor or assigned directly.
        if (!Intrinsics.areEqual(this.contractUsagePeriods, contractWithDepends.contractUsagePeriods)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.restrictionCode, contractWithDepends.restrictionCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.restrictionName, contractWithDepends.restrictionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.restrictionType, contractWithDepends.restrictionType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.service, contractWithDepends.service)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceOrder, contractWithDepends.serviceOrder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contractVerStatus, contractWithDepends.contractVerStatus)) {
            return false;
        }
        // versionNumber is compared last. Two mask-built records that left it defaulted both hold
        // -1 and match here.
        if (!Intrinsics.areEqual(this.versionNumber, contractWithDepends.versionNumber)) {
            return false;
        }
        // Reaching this point means every field matched. These are exactly the fields hashCode
        // folds in, so equal objects always hash alike.
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold: each step adds the next field's hash (0 for null) and
        // multiplies by 31, in field order, and int overflow wraps silently. Example: id = 2 gives
        // 62, and with contractType null the next step gives (62 + 0) * 31 = 1922.
        int hashCode = Integer.hashCode(this.id) * 31;
        String contractType = this.contractType;
        int hash = (hashCode + (contractType == null ? 0 : contractType.hashCode())) * 31;
        Integer offerOfCompany = this.offerOfCompany;
        int hash2 = (hash + (offerOfCompany == null ? 0 : offerOfCompany.hashCode())) * 31;
        String serviceType = this.serviceType;
        int hash3 = (hash2 + (serviceType == null ? 0 : serviceType.hashCode())) * 31;
        Integer contractId = this.contractId;
        int hash4 = (hash3 + (contractId == null ? 0 : contractId.hashCode())) * 31;
        String contractStatus = this.contractStatus;
        int hash5 = (hash4 + (contractStatus == null ? 0 : contractStatus.hashCode())) * 31;
        String deviceType = this.deviceType;
        int hash6 = (hash5 + (deviceType == null ? 0 : deviceType.hashCode())) * 31;
        String saleChannel = this.saleChannel;
        int hash7 = (hash6 + (saleChannel == null ? 0 : saleChannel.hashCode())) * 31;
        String contractClass = this.contractClass;
        int hash8 = (hash7 + (contractClass == null ? 0 : contractClass.hashCode())) * 31;
        String customerTypeCode = this.customerTypeCode;
        int hash9 = (hash8 + (customerTypeCode == null ? 0 : customerTypeCode.hashCode())) * 31;
        Integer durationInDays = this.durationInDays;
        int hash10 = (hash9 + (durationInDays == null ? 0 : durationInDays.hashCode())) * 31;
        String expiryCode = this.expiryCode;
        int hash11 = (hash10 + (expiryCode == null ? 0 : expiryCode.hashCode())) * 31;
        Integer maxOffer = this.maxOffer;
        int hash12 = (hash11 + (maxOffer == null ? 0 : maxOffer.hashCode())) * 31;
        String mediaType = this.mediaType;
        int hash13 = (hash12 + (mediaType == null ? 0 : mediaType.hashCode())) * 31;
        Integer minOffer = this.minOffer;
        int hash14 = (hash13 + (minOffer == null ? 0 : minOffer.hashCode())) * 31;
        String notes = this.notes;
        int hash15 = (hash14 + (notes == null ? 0 : notes.hashCode())) * 31;
        String pricingMethod = this.pricingMethod;
        int hash16 = (hash15 + (pricingMethod == null ? 0 : pricingMethod.hashCode())) * 31;
        Integer quantity = this.quantity;
        // A null quantity and an Integer 0 both add 0 here, so they hash alike while equals still
        // tells them apart.
        int hash17 = (hash16 + (quantity == null ? 0 : quantity.hashCode())) * 31;
        Integer renewQuantity = this.renewQuantity;
        int hash18 = (hash17 + (renewQuantity == null ? 0 : renewQuantity.hashCode())) * 31;
        String renewUnitOfMeasurement = this.renewUnitOfMeasurement;
        int hash19 = (hash18 + (renewUnitOfMeasurement == null ? 0 : renewUnitOfMeasurement.hashCode())) * 31;
        String restriServiceType = this.restriServiceType;
        int hash20 = (hash19 + (restriServiceType == null ? 0 : restriServiceType.hashCode())) * 31;
        String saleableAfter = this.saleableAfter;
        int hash21 = (hash20 + (saleableAfter == null ? 0 : saleableAfter.hashCode())) * 31;
        String saleableUntil = this.saleableUntil;
        int hash22 = (hash21 + (saleableUntil == null ? 0 : saleableUntil.hashCode())) * 31;
        String searchCode = this.searchCode;
        int hash23 = (hash22 + (searchCode == null ? 0 : searchCode.hashCode())) * 31;
        String servRestriNumber = this.servRestriNumber;
        int hash24 = (hash23 + (servRestriNumber == null ? 0 : servRestriNumber.hashCode())) * 31;
        String slotManagement = this.slotManagement;
        int hash25 = (hash24 + (slotManagement == null ? 0 : slotManagement.hashCode())) * 31;
        String startValidityCode = this.startValidityCode;
        int hash26 = (hash25 + (startValidityCode == null ? 0 : startValidityCode.hashCode())) * 31;
        String usableAfter = this.usableAfter;
        int hash27 = (hash26 + (usableAfter == null ? 0 : usableAfter.hashCode())) * 31;
        String usableUntil = this.usableUntil;
        int hash28 = (hash27 + (usableUntil == null ? 0 : usableUntil.hashCode())) * 31;
        String validityCode = this.validityCode;
        int hash29 = (hash28 + (validityCode == null ? 0 : validityCode.hashCode())) * 31;
        Integer validityQuantity = this.validityQuantity;
        int hash30 = (hash29 + (validityQuantity == null ? 0 : validityQuantity.hashCode())) * 31;
        String validityRangeEndDay = this.validityRangeEndDay;
        int hash31 = (hash30 + (validityRangeEndDay == null ? 0 : validityRangeEndDay.hashCode())) * 31;
        String validityRangeEndMonth = this.validityRangeEndMonth;
        int hash32 = (hash31 + (validityRangeEndMonth == null ? 0 : validityRangeEndMonth.hashCode())) * 31;
        String validityRangeStartDay = this.validityRangeStartDay;
        int hash33 = (hash32 + (validityRangeStartDay == null ? 0 : validityRangeStartDay.hashCode())) * 31;
        String validityRangeStartMonth = this.validityRangeStartMonth;
        int hash34 = (hash33 + (validityRangeStartMonth == null ? 0 : validityRangeStartMonth.hashCode())) * 31;
        String validityUnitOfMeasurement = this.validityUnitOfMeasurement;
        int hash35 = (hash34 + (validityUnitOfMeasurement == null ? 0 : validityUnitOfMeasurement.hashCode())) * 31;
        String versionValidTo = this.versionValidTo;
        int hash36 = (hash35 + (versionValidTo == null ? 0 : versionValidTo.hashCode())) * 31;
        String versionValidFrom = this.versionValidFrom;
        int hash37 = (hash36 + (versionValidFrom == null ? 0 : versionValidFrom.hashCode())) * 31;
        String contractUsagePeriods = this.contractUsagePeriods;
        // The six fields that the mask constructor leaves null each add 0 in mask-built records,
        // so their steps only scale the running total by 31.
        int hash38 = (hash37 + (contractUsagePeriods == null ? 0 : contractUsagePeriods.hashCode())) * 31;
        String restrictionCode = this.restrictionCode;
        int hash39 = (hash38 + (restrictionCode == null ? 0 : restrictionCode.hashCode())) * 31;
        String restrictionName = this.restrictionName;
        int hash40 = (hash39 + (restrictionName == null ? 0 : restrictionName.hashCode())) * 31;
        String restrictionType = this.restrictionType;
        int hash41 = (hash40 + (restrictionType == null ? 0 : restrictionType.hashCode())) * 31;
        String service = this.service;
        int hash42 = (hash41 + (service == null ? 0 : service.hashCode())) * 31;
        String serviceOrder = this.serviceOrder;
        int hash43 = (hash42 + (serviceOrder == null ? 0 : serviceOrder.hashCode())) * 31;
        String contractVerStatus = this.contractVerStatus;
        int hash44 = (hash43 + (contractVerStatus == null ? 0 : contractVerStatus.hashCode())) * 31;
        Integer versionNumber = this.versionNumber;
        // The last field is added without a final multiply. A defaulted versionNumber of -1 adds
        // Integer.hashCode(-1) = -1 to the total.
        return hash44 + (versionNumber != null ? versionNumber.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Appends the fields in declaration order as name=value, printing null for null fields.
        // versionNumber and the closing parenthesis are handed to StringBuilderFinisher.finish
        // instead of being appended here. A default-constructed record starts
        // ContractWithDepends(id=0, contractType=null, offerOfCompany=-1.
        return StringBuilderFinisher.finish(new StringBuilder("ContractWithDepends(id=").append(this.id).append(", contractType=").append(this.contractType).append(", offerOfCompany=").append(this.offerOfCompany).append(", serviceType=").append(this.serviceType).append(", contractId=").append(this.contractId).append(", contractStatus=").append(this.contractStatus).append(", deviceType=").append(this.deviceType).append(", saleChannel=").append(this.saleChannel).append(", contractClass=").append(this.contractClass).append(", customerTypeCode=").append(this.customerTypeCode).append(", durationInDays=").append(this.durationInDays).append(", expiryCode=").append(this.expiryCode).append(", maxOffer=").append(this.maxOffer).append(", mediaType=").append(this.mediaType).append(", minOffer=").append(this.minOffer).append(", notes=").append(this.notes).append(", pricingMethod=").append(this.pricingMethod).append(", quantity=").append(this.quantity).append(", renewQuantity=").append(this.renewQuantity).append(", renewUnitOfMeasurement=").append(this.renewUnitOfMeasurement).append(", restriServiceType=").append(this.restriServiceType).append(", saleableAfter=").append(this.saleableAfter).append(", saleableUntil=").append(this.saleableUntil).append(", searchCode=").append(this.searchCode).append(", servRestriNumber=").append(this.servRestriNumber).append(", slotManagement=").append(this.slotManagement).append(", startValidityCode=").append(this.startValidityCode).append(", usableAfter=").append(this.usableAfter).append(", usableUntil=").append(this.usableUntil).append(", validityCode=").append(this.validityCode).append(", validityQuantity=").append(this.validityQuantity).append(", validityRangeEndDay=").append(this.validityRangeEndDay).append(", validityRangeEndMonth=").append(this.validityRangeEndMonth).append(", validityRangeStartDay=").append(this.validityRangeStartDay).append(", validityRangeStartMonth=").append(this.validityRangeStartMonth).append(", validityUnitOfMeasurement=").append(this.validityUnitOfMeasurement).append(", versionValidTo=").append(this.versionValidTo).append(", versionValidFrom=").append(this.versionValidFrom).append(", contractUsagePeriods=").append(this.contractUsagePeriods).append(", restrictionCode=").append(this.restrictionCode).append(", restrictionName=").append(this.restrictionName).append(", restrictionType=").append(this.restrictionType).append(", service=").append(this.service).append(", serviceOrder=").append(this.serviceOrder).append(", contractVerStatus=").append(this.contractVerStatus).append(", versionNumber="), this.versionNumber, ')');
    }

    public ContractWithDepends() {
        // mask = -1 has all 32 bits set, and mask2 = 16383 sets bit values 1 through 8192, so
        // every argument is replaced by its default and the nulls passed here are never used. The
        // result has id 0; offerOfCompany, contractId, durationInDays, maxOffer, minOffer and
        // versionNumber at -1; and every other field null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -1, 16383);
    }
}
