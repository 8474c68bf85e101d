package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import ca.b_2

/**
 * Holds no members of its own and only groups the nested types under one name.
 */
class ContractsWithDependsResponseV3 {
    /**
     * A plain nested class, not inner, so ContractVersion is created without any outer instance.
     */
    class Embedded {
        /**
         * Every property is nullable and defaults to null, so an instance can be built with no
         * arguments and a missing field reads as null, not zero or empty. Dates and validity
         * bounds stay raw strings, so nothing here checks their format or that a "from" value
         * precedes its "to". Being a data class, equality and copy() cover all properties, nested
         * lists included.
         */
        data class ContractVersion(
            @b_2("allowedChanges") val allowedChanges: Int? = null,
            @b_2("contractAdditionalAttris") val contractAdditionalAttris: List<ContractAdditionalAttri>? = null,
            @b_2("contractDescriptions") val contractDescriptions: List<ContractDescription>? = null,
            @b_2("contractTariffs") val contractTariffs: List<ContractTariff>? = null,
            @b_2("contractUsagePeriods") val contractUsagePeriods: List<ContractUsagePeriod>? = null,
            @b_2("contractVerStatus") val contractVerStatus: String? = null,
            @b_2("contractVerStatusHistories") val contractVerStatusHistories: List<ContractVerStatusHistory>? = null,
            @b_2("customerTypeCode") val customerTypeCode: String? = null,
            @b_2("durationInDays") val durationInDays: Int? = null,
            @b_2("expiryCode") val expiryCode: String? = null,
            @b_2("maxOffer") val maxOffer: Int? = null,
            @b_2("mediaType") val mediaType: String? = null,
            @b_2("minOffer") val minOffer: Int? = null,
            @b_2("notes") val notes: String? = null,
            @b_2("pricingMethod") val pricingMethod: String? = null,
            @b_2("quantity") val quantity: Int? = null,
            @b_2("renewQuantity") val renewQuantity: Int? = null,
            @b_2("renewUnitOfMeasurement") val renewUnitOfMeasurement: String? = null,
            @b_2("restriServiceType") val restriServiceType: String? = null,
            @b_2("saleChannels") val saleChannels: List<SaleChannel>? = null,
            @b_2("saleableAfter") val saleableAfter: String? = null,
            @b_2("saleableUntil") val saleableUntil: String? = null,
            @b_2("searchCode") val searchCode: String? = null,
            @b_2("servRestriNumber") val servRestriNumber: Int? = null,
            @b_2("slotManagement") val slotManagement: Int? = null,
            @b_2("startValidityCode") val startValidityCode: String? = null,
            @b_2("tariffs") val tariffs: List<Tariff>? = null,
            @b_2("usableAfter") val usableAfter: String? = null,
            @b_2("usableUntil") val usableUntil: String? = null,
            @b_2("userProfiles") val userProfiles: List<UserProfile>? = null,
            @b_2("validityCode") val validityCode: String? = null,
            @b_2("validityQuantity") val validityQuantity: Int? = null,
            @b_2("validityRangeEndDay") val validityRangeEndDay: String? = null,
            @b_2("validityRangeEndMonth") val validityRangeEndMonth: String? = null,
            @b_2("validityRangeStartDay") val validityRangeStartDay: String? = null,
            @b_2("validityRangeStartMonth") val validityRangeStartMonth: String? = null,
            @b_2("validityUnitOfMeasurement") val validityUnitOfMeasurement: String? = null,
            @b_2("versionNumber") val versionNumber: Int? = null,
            @b_2("versionReason") val versionReason: String? = null,
            @b_2("versionValidFrom") val versionValidFrom: String? = null,
            @b_2("versionValidTo") val versionValidTo: String? = null,
            @b_2("restrictionDefinition") val restrictionDefinition: SpoServiceRestrictions? = null
        )
    }
}
