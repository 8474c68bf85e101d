package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import serialization.FieldKey

/**
 * This class and the two nested classes below hold no state and act only as namespaces. They are
 * plain nested classes, not inner ones, so each type can be built without an instance of its
 * enclosing class.
 */
class ContractsWithDependsResponse {
    class Embedded {
        class SPOContractV2Depends {
            /**
             * Every property is a nullable var, so any field, list or value can be null. Read each
             * one with a null check. Because these are data-class properties, equals and hashCode
             * cover all of them. Changing a field after an instance is stored in a hash-based set
             * or map makes it unfindable there. Dates and day or month values are kept as raw
             * strings, so they must be parsed before they are compared or used in arithmetic.
             */
            data class ContractVersion(
                @FieldKey("allowedChanges")
                var allowedChanges: Int?,
                @FieldKey("contractAdditionalAttris")
                var contractAdditionalAttris: List<ContractAdditionalAttri>?,
                @FieldKey("contractDescriptions")
                var contractDescriptions: List<ContractDescription>?,
                @FieldKey("contractTariffs")
                var contractTariffs: List<ContractTariff>?,
                @FieldKey("contractUsagePeriods")
                var contractUsagePeriods: List<ContractUsagePeriod>?,
                @FieldKey("contractVerStatus")
                var contractVerStatus: String?,
                @FieldKey("contractVerStatusHistories")
                var contractVerStatusHistories: List<ContractVerStatusHistory>?,
                @FieldKey("customerTypeCode")
                var customerTypeCode: String?,
                @FieldKey("durationInDays")
                var durationInDays: Int?,
                @FieldKey("expiryCode")
                var expiryCode: String?,
                @FieldKey("maxOffer")
                var maxOffer: Int?,
                @FieldKey("mediaType")
                var mediaType: String?,
                @FieldKey("minOffer")
                var minOffer: Int?,
                @FieldKey("notes")
                var notes: String?,
                @FieldKey("pricingMethod")
                var pricingMethod: String?,
                @FieldKey("quantity")
                var quantity: Int?,
                @FieldKey("renewQuantity")
                var renewQuantity: Int?,
                @FieldKey("renewUnitOfMeasurement")
                var renewUnitOfMeasurement: String?,
                @FieldKey("restriServiceType")
                var restriServiceType: String?,
                @FieldKey("saleChannels")
                var saleChannels: List<SaleChannel>?,
                @FieldKey("saleableAfter")
                var saleableAfter: String?,
                @FieldKey("saleableUntil")
                var saleableUntil: String?,
                @FieldKey("searchCode")
                var searchCode: String?,
                @FieldKey("servRestriNumber")
                var servRestriNumber: Int?,
                @FieldKey("slotManagement")
                var slotManagement: Int?,
                @FieldKey("startValidityCode")
                var startValidityCode: String?,
                @FieldKey("tariffs")
                var tariffs: List<Tariff>?,
                @FieldKey("usableAfter")
                var usableAfter: String?,
                @FieldKey("usableUntil")
                var usableUntil: String?,
                @FieldKey("userProfiles")
                var userProfiles: List<UserProfile>?,
                @FieldKey("validityCode")
                var validityCode: String?,
                @FieldKey("validityQuantity")
                var validityQuantity: Int?,
                @FieldKey("validityRangeEndDay")
                var validityRangeEndDay: String?,
                @FieldKey("validityRangeEndMonth")
                var validityRangeEndMonth: String?,
                @FieldKey("validityRangeStartDay")
                var validityRangeStartDay: String?,
                @FieldKey("validityRangeStartMonth")
                var validityRangeStartMonth: String?,
                @FieldKey("validityUnitOfMeasurement")
                var validityUnitOfMeasurement: String?,
                @FieldKey("versionNumber")
                var versionNumber: Int?,
                @FieldKey("versionReason")
                var versionReason: String?,
                @FieldKey("versionValidFrom")
                var versionValidFrom: String?,
                @FieldKey("versionValidTo")
                var versionValidTo: String?
            )
            /**
             * Before and after statuses are separate nullable strings. A record may carry either
             * one alone, so do not assume both are present.
             */
            data class ContractStatusHistory(
                @FieldKey("changeReason")
                var changeReason: String?,
                @FieldKey("contractStatusAfter")
                var contractStatusAfter: String?,
                @FieldKey("contractStatusBefore")
                var contractStatusBefore: String?,
            )
        }
    }
}
