package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import ca.FieldKey

/**
 * The outer classes hold no state and only namespace the nested type. They are nested, not inner,
 * so ContractVersion can be built without any outer instance.
 */
class ContractsWithDependsResponse {
    class Embedded {
        class SPOContractV2Depends {
            /**
             * Every parameter defaults to null, so Kotlin also emits a no-argument constructor,
             * and any key left unset stays null. Callers must handle null on every field,
             * including counts such as quantity, durationInDays and the offer bounds. A null list
             * and an empty list are kept apart. Date-like and range values stay raw strings, and
             * nothing here parses or checks them.
             */
            data class ContractVersion(
                @FieldKey("allowedChanges")
                var allowedChanges: Int? = null,
                @FieldKey("contractAdditionalAttris")
                var contractAdditionalAttris: List<ContractAdditionalAttri>? = null,
                @FieldKey("contractDescriptions")
                var contractDescriptions: List<ContractDescription>? = null,
                @FieldKey("contractTariffs")
                var contractTariffs: List<ContractTariff>? = null,
                @FieldKey("contractUsagePeriods")
                var contractUsagePeriods: List<ContractUsagePeriod>? = null,
                @FieldKey("contractVerStatus")
                var contractVerStatus: String? = null,
                @FieldKey("contractVerStatusHistories")
                var contractVerStatusHistories: List<ContractVerStatusHistory>? = null,
                @FieldKey("customerTypeCode")
                var customerTypeCode: String? = null,
                @FieldKey("durationInDays")
                var durationInDays: Int? = null,
                @FieldKey("expiryCode")
                var expiryCode: String? = null,
                @FieldKey("maxOffer")
                var maxOffer: Int? = null,
                @FieldKey("mediaType")
                var mediaType: String? = null,
                @FieldKey("minOffer")
                var minOffer: Int? = null,
                @FieldKey("notes")
                var notes: String? = null,
                @FieldKey("pricingMethod")
                var pricingMethod: String? = null,
                @FieldKey("quantity")
                var quantity: Int? = null,
                @FieldKey("renewQuantity")
                var renewQuantity: Int? = null,
                @FieldKey("renewUnitOfMeasurement")
                var renewUnitOfMeasurement: String? = null,
                @FieldKey("restriServiceType")
                var restriServiceType: String? = null,
                @FieldKey("saleChannels")
                var saleChannels: List<SaleChannel>? = null,
                @FieldKey("saleableAfter")
                var saleableAfter: String? = null,
                @FieldKey("saleableUntil")
                var saleableUntil: String? = null,
                @FieldKey("searchCode")
                var searchCode: String? = null,
                @FieldKey("servRestriNumber")
                var servRestriNumber: Int? = null,
                @FieldKey("slotManagement")
                var slotManagement: Int? = null,
                @FieldKey("startValidityCode")
                var startValidityCode: String? = null,
                @FieldKey("tariffs")
                var tariffs: List<Tariff>? = null,
                @FieldKey("usableAfter")
                var usableAfter: String? = null,
                @FieldKey("usableUntil")
                var usableUntil: String? = null,
                @FieldKey("userProfiles")
                var userProfiles: List<UserProfile>? = null,
                @FieldKey("validityCode")
                var validityCode: String? = null,
                @FieldKey("validityQuantity")
                var validityQuantity: Int? = null,
                @FieldKey("validityRangeEndDay")
                var validityRangeEndDay: String? = null,
                @FieldKey("validityRangeEndMonth")
                var validityRangeEndMonth: String? = null,
                @FieldKey("validityRangeStartDay")
                var validityRangeStartDay: String? = null,
                @FieldKey("validityRangeStartMonth")
                var validityRangeStartMonth: String? = null,
                @FieldKey("validityUnitOfMeasurement")
                var validityUnitOfMeasurement: String? = null,
                @FieldKey("versionNumber")
                var versionNumber: Int? = null,
                @FieldKey("versionReason")
                var versionReason: String? = null,
                @FieldKey("versionValidFrom")
                var versionValidFrom: String? = null,
                @FieldKey("versionValidTo")
                var versionValidTo: String? = null
            )
        }
    }
}
