package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import ca.FieldKey

/**
 * Every field is nullable, so a payload missing "_embedded" or "page" maps to null instead of
 * failing. Callers must check both before use.
 */
data class ContractsWithDependsResponseV3(
    @FieldKey("_embedded")
    var embedded: Embedded?,
    @FieldKey("page")
    var page: Page?
) {
    /**
     * The property name differs from the "_embedded" key, so only the FieldKey string binds it;
     * editing that string breaks mapping. Both lists and their elements may be null, so iteration
     * must skip null entries.
     */
    data class Embedded(
        @FieldKey("contractDepends")
        var contractDepends: List<ContractDepend?>?,
        @FieldKey("contracts")
        var contracts: List<Contract?>?
    ) {
        /**
         * All date-like and rule values, such as middleDate and dueDateRules, stay raw strings;
         * nothing here parses or validates them.
         */
        data class ContractDepend(
            @FieldKey("contractCode")
            var contractCode: String?,
            @FieldKey("contractOrder")
            var contractOrder: Int?,
            @FieldKey("contractType")
            var contractType: String?,
            @FieldKey("destinationContractCode")
            var destinationContractCode: String?,
            @FieldKey("dueDateRules")
            var dueDateRules: String?,
            @FieldKey("endUnitOfMeasurement")
            var endUnitOfMeasurement: String?,
            @FieldKey("endUnitQuantity")
            var endUnitQuantity: Int?,
            @FieldKey("middleDate")
            var middleDate: String?,
            @FieldKey("relationshipscol")
            var relationshipscol: String?
        )

        /**
         * Several fields repeat those in ContractVersion (allowedChanges, minOffer, maxOffer,
         * pricingMethod, slotManagement). Each copy is filled only from its own JSON level, and
         * neither is derived from the other.
         */
        data class Contract(
            @FieldKey("allowedChanges")
            var allowedChanges: Int?,
            @FieldKey("contractCode")
            var contractCode: String?,
            @FieldKey("contractVersions")
            var contractVersions: List<ContractVersion?>?,
            @FieldKey("customerTypeCode")
            var customerTypeCode: String?,
            @FieldKey("expiryCode")
            var expiryCode: String?,
            @FieldKey("maxOffer")
            var maxOffer: Int?,
            @FieldKey("minOffer")
            var minOffer: Int?,
            @FieldKey("pricingMethod")
            var pricingMethod: String?,
            @FieldKey("slotManagement")
            var slotManagement: Int?,
            @FieldKey("startValidityCode")
            var startValidityCode: String?,
            @FieldKey("allRestriService")
            var allRestriService: SpoServiceRestrictions?
        )

        /**
         * Unlike the lists in Embedded, these lists declare non-null elements, while each list
         * itself may still be null. Validity days and months, and all from/until values, arrive as
         * strings without conversion.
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
            var versionValidTo: String?,
            @FieldKey("restrictionDefinition")
            var restrictionDefinition: SpoServiceRestrictions?
        )

        /**
         * Shared shape, read under "allRestriService" on Contract and "restrictionDefinition" on
         * ContractVersion. A key rename must be made at the right one of the two.
         */
        data class SpoServiceRestrictions(
            @FieldKey("restrictionType")
            var restrictionType: String?,
            @FieldKey("restrictionCode")
            var restrictionCode: String?,
            @FieldKey("restrictionName")
            var restrictionName: String?,
            @FieldKey("spoServiceRestrictions")
            var spoServiceRestrictions: List<ServiceRestriction>?
        )

        /**
         * serviceOrder is nullable and nothing here sorts by it, so list order is whatever the
         * payload gives.
         */
        data class ServiceRestriction(
            @FieldKey("service")
            var service: String?,
            @FieldKey("serviceOrder")
            var serviceOrder: Int?,
            @FieldKey("serviceType")
            var serviceType: String?
        )
    }
}
