package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.SerializedName as FieldKey

import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * The "_embedded" and "_links" keys follow the HAL JSON layout. Every property is nullable, so
 * callers must handle a response where any part is absent.
 *
 * Every field is nullable, so a payload missing "_embedded" or "page" maps to null instead of
 * failing. Callers must check both before use.
 *
 * Every field is nullable and defaults to null, so a response without "_embedded" still maps, and
 * callers must null-check each level.
 */
data class ContractsWithDependsResponseV3(
    @field:SerializedName("_embedded") var embedded: Embedded? = null,
    @field:SerializedName("_links")    var links    : Links? = null,
    @field:SerializedName("page")      var page     : Page? = null
) {
    /**
     * A plain nested class, not inner, so ContractVersion is created without any outer instance.
     *
     * The property name differs from the "_embedded" key, so only the SerializedName string binds it;
     * editing that string breaks mapping. Both lists and their elements may be null, so iteration
     * must skip null entries.
     *
     * Every property is nullable with no default, so all six must be passed to the constructor and
     * callers must handle null for each, including both lists.
     *
     * Each list is nullable, so callers must treat a null list and an empty list as separate
     * cases.
     */
    data class Embedded(
        @field:SerializedName("sPOContractV2DependsV3List") var sPOContractV2DependsV3List: List<SPOContractV2DependsV3>?,
        @SerializedName("contractDepends")
        var contractDepends: List<ContractDepend?>?,
        @SerializedName("contracts")
        var contracts: List<Contract?>?,
        @field:SerializedName("userProfile")
        var userProfile: UserProfile?,
        @field:SerializedName("saleChannel")
        var saleChannel: SaleChannel?,
        @field:SerializedName("contractVerStatusHistory")
        var contractVerStatusHistory: List<ContractVerStatusHistory>?,
        @field:SerializedName("contractUsagePeriodList")
        var contractUsagePeriodList: List<ContractUsagePeriod>?,
        @field:SerializedName("contractTariff")
        var contractTariff: ContractTariff?,
        @field:SerializedName("description")
        var description: List<ContractDescription>?,
        @SerializedName("contractCompanies")
        var contractCompanies: List<ContractCompany>?,
        @SerializedName("contractAdditionalAttri")
        var contractAdditionalAttri: List<ContractAdditionalAttri>?,
        @SerializedName("extenders")
        var extenders: List<Extender>?,
        @SerializedName("tariffs")
        var tariffs: List<Tariff>?
    ) {
        // From a second layout of this response: its "contracts" list holds ContractsWithDependDto.
        // Not declared here, because "contracts" is already bound by the constructor property
        // above (List<Contract?>) and Gson rejects two fields under one key:
        //     Both the list and each entry in it may be null, so skip null entries when iterating.
        //     @SerializedName("contracts") var contracts: List<ContractsWithDependDto?>? = null

        /**
         * Each list property may be null as well as empty, so callers should treat both cases as
         * having no entries.
         */
        data class SPOContractV2DependsV3(
            @field:FieldKey("contractClass") var contractClass: String?,
            @field:FieldKey("contractCompanies") var contractCompanies: List<ContractCompany>?,
            @field:FieldKey("contractId") var contractId: Int?,
            @field:FieldKey("contractStatus") var contractStatus: String?,
            @field:FieldKey("contractStatusHistories") var contractStatusHistories: List<ContractStatusHistory>?,
            @field:FieldKey("contractType") var contractType: String?,
            @field:FieldKey("contractVersions") var contractVersions: List<ContractVersion>?,
            @field:FieldKey("_links") var links: Links?,
            @field:FieldKey("offerOfCompany") var offerOfCompany: Int?,
            @field:FieldKey("serviceType") var serviceType: String?,
            @field:FieldKey("variantOfDefAttri") var variantOfDefAttri: VariantOfDefAttri?,
            @field:FieldKey("variantOfSaleChannel") var variantOfSaleChannel: VariantOfSaleChannel?
        )

        /**
         * This type has no timestamp field, so list position is the only ordering available
         * between entries.
         */
        data class ContractStatusHistory(
            @field:FieldKey("changeReason") var changeReason: String?,
            @field:FieldKey("contractStatusAfter") var contractStatusAfter: String?,
            @field:FieldKey("contractStatusBefore") var contractStatusBefore: String?
        )

        data class VariantOfSaleChannel(
            @SerializedName("contractClass") var contractClass: String?,
            @SerializedName("contractType") var contractType: String?,
            @SerializedName("saleChannelRestrictions") var saleChannelRestrictions: MutableList<SaleChannelRestriction>?,
            @SerializedName("variantAppliedFrom") var variantAppliedFrom: String?,
            @SerializedName("variantAppliedTo") var variantAppliedTo: String?,
            @SerializedName("variantCode") var variantCode: String?,
            @SerializedName("variantId") var variantId: Int?,
            @SerializedName("variantReason") var variantReason: String?,
            @SerializedName("vscStatus") var vscStatus: String?,
        )

        /**
         * Element type of VariantOfSaleChannel.saleChannelRestrictions.
         */
        data class SaleChannelRestriction(
            @SerializedName("deviceType") var deviceType: String?,
            @SerializedName("saleChannel") var saleChannel: String?,
        )

        /**
         * The date-like and range fields, such as saleableAfter, usableUntil and
         * validityRangeStartDay, are kept as raw strings, so nothing here checks their format or
         * order. minOffer and maxOffer are not compared either, so min may exceed max.
         *
         * Every property is nullable and defaults to null, so an instance can be built with no
         * arguments and a missing field reads as null, not zero or empty. Dates and validity
         * bounds stay raw strings, so nothing here checks their format or that a "from" value
         * precedes its "to". Being a data class, equality and copy() cover all properties, nested
         * lists included.
         *
         * Unlike the lists in Embedded, these lists declare non-null elements, while each list
         * itself may still be null. Validity days and months, and all from/until values, arrive as
         * strings without conversion.
         */
        data class ContractVersion(
            @SerializedName("allowedChanges") val allowedChanges: Int? = null,
            @SerializedName("contractAdditionalAttris") val contractAdditionalAttris: List<ContractAdditionalAttri>? = null,
            @SerializedName("contractDescriptions") val contractDescriptions: List<ContractDescription>? = null,
            @SerializedName("contractTariffs") val contractTariffs: List<ContractTariff>? = null,
            @SerializedName("contractUsagePeriods") val contractUsagePeriods: List<ContractUsagePeriod>? = null,
            @SerializedName("contractVerStatus") val contractVerStatus: String? = null,
            @SerializedName("contractVerStatusHistories") val contractVerStatusHistories: List<ContractVerStatusHistory>? = null,
            @SerializedName("customerTypeCode") val customerTypeCode: String? = null,
            @SerializedName("durationInDays") val durationInDays: Int? = null,
            @SerializedName("expiryCode") val expiryCode: String? = null,
            @SerializedName("maxOffer") val maxOffer: Int? = null,
            @SerializedName("mediaType") val mediaType: String? = null,
            @SerializedName("minOffer") val minOffer: Int? = null,
            @SerializedName("notes") val notes: String? = null,
            @SerializedName("pricingMethod") val pricingMethod: String? = null,
            @SerializedName("quantity") val quantity: Int? = null,
            @SerializedName("renewQuantity") val renewQuantity: Int? = null,
            @SerializedName("renewUnitOfMeasurement") val renewUnitOfMeasurement: String? = null,
            @SerializedName("restriServiceType") val restriServiceType: String? = null,
            @SerializedName("saleChannels") val saleChannels: List<SaleChannel>? = null,
            @SerializedName("saleableAfter") val saleableAfter: String? = null,
            @SerializedName("saleableUntil") val saleableUntil: String? = null,
            @SerializedName("searchCode") val searchCode: String? = null,
            @SerializedName("servRestriNumber") val servRestriNumber: Int? = null,
            @SerializedName("slotManagement") val slotManagement: Int? = null,
            @SerializedName("startValidityCode") val startValidityCode: String? = null,
            @SerializedName("tariffs") val tariffs: List<Tariff>? = null,
            @SerializedName("usableAfter") val usableAfter: String? = null,
            @SerializedName("usableUntil") val usableUntil: String? = null,
            @SerializedName("userProfiles") val userProfiles: List<UserProfile>? = null,
            @SerializedName("validityCode") val validityCode: String? = null,
            @SerializedName("validityQuantity") val validityQuantity: Int? = null,
            @SerializedName("validityRangeEndDay") val validityRangeEndDay: String? = null,
            @SerializedName("validityRangeEndMonth") val validityRangeEndMonth: String? = null,
            @SerializedName("validityRangeStartDay") val validityRangeStartDay: String? = null,
            @SerializedName("validityRangeStartMonth") val validityRangeStartMonth: String? = null,
            @SerializedName("validityUnitOfMeasurement") val validityUnitOfMeasurement: String? = null,
            @SerializedName("versionNumber") val versionNumber: Int? = null,
            @SerializedName("versionReason") val versionReason: String? = null,
            @SerializedName("versionValidFrom") val versionValidFrom: String? = null,
            @SerializedName("versionValidTo") val versionValidTo: String? = null,
            @SerializedName("restrictionDefinition") val restrictionDefinition: SpoServiceRestrictions? = null
        )

        /**
         * All date-like and rule values, such as middleDate and dueDateRules, stay raw strings;
         * nothing here parses or validates them.
         */
        data class ContractDepend(
            @SerializedName("contractCode")
            var contractCode: String?,
            @SerializedName("contractOrder")
            var contractOrder: Int?,
            @SerializedName("contractType")
            var contractType: String?,
            @SerializedName("destinationContractCode")
            var destinationContractCode: String?,
            @SerializedName("dueDateRules")
            var dueDateRules: String?,
            @SerializedName("endUnitOfMeasurement")
            var endUnitOfMeasurement: String?,
            @SerializedName("endUnitQuantity")
            var endUnitQuantity: Int?,
            @SerializedName("middleDate")
            var middleDate: String?,
            @SerializedName("relationshipscol")
            var relationshipscol: String?
        )

        /**
         * Several fields repeat those in ContractVersion (allowedChanges, minOffer, maxOffer,
         * pricingMethod, slotManagement). Each copy is filled only from its own JSON level, and
         * neither is derived from the other.
         */
        data class Contract(
            @SerializedName("allowedChanges")
            var allowedChanges: Int?,
            @SerializedName("contractCode")
            var contractCode: String?,
            @SerializedName("contractVersions")
            var contractVersions: List<ContractVersion?>?,
            @SerializedName("customerTypeCode")
            var customerTypeCode: String?,
            @SerializedName("expiryCode")
            var expiryCode: String?,
            @SerializedName("maxOffer")
            var maxOffer: Int?,
            @SerializedName("minOffer")
            var minOffer: Int?,
            @SerializedName("pricingMethod")
            var pricingMethod: String?,
            @SerializedName("slotManagement")
            var slotManagement: Int?,
            @SerializedName("startValidityCode")
            var startValidityCode: String?,
            @SerializedName("allRestriService")
            var allRestriService: SpoServiceRestrictions?
        )

        /**
         * Shared shape, read under "allRestriService" on Contract and "restrictionDefinition" on
         * ContractVersion. A key rename must be made at the right one of the two.
         */
        data class SpoServiceRestrictions(
            @SerializedName("restrictionType")
            var restrictionType: String?,
            @SerializedName("restrictionCode")
            var restrictionCode: String?,
            @SerializedName("restrictionName")
            var restrictionName: String?,
            @SerializedName("spoServiceRestrictions")
            var spoServiceRestrictions: List<ServiceRestriction>?
        )

        /**
         * serviceOrder is nullable and nothing here sorts by it, so list order is whatever the
         * payload gives.
         */
        data class ServiceRestriction(
            @SerializedName("service")
            var service: String?,
            @SerializedName("serviceOrder")
            var serviceOrder: Int?,
            @SerializedName("serviceType")
            var serviceType: String?
        )

        data class UserProfile(
            @field:SerializedName("enabled")
            var enabled: Boolean?,
            @field:SerializedName("expiryDate")
            var expiryDate: String?,
            @field:SerializedName("smartCard")
            var smartCard: Boolean?,
            @field:SerializedName("uprofileCode")
            var uprofileCode: String?,
            @field:SerializedName("userProfileDescription")
            var userProfileDescription: String?,
            @field:SerializedName("userProfileId")
            var userProfileId: Int?
        )

        data class SaleChannel(
            @field:SerializedName("deviceType")
            var deviceType: String?,
            @field:SerializedName("saleChannel")
            var saleChannel: String?
        )

        /**
         * The before and after statuses are free strings. This class does not check that they
         * differ or come from a known set.
         */
        data class ContractVerStatusHistory(
            @field:SerializedName("changeReason")
            var changeReason: String?,
            @field:SerializedName("contractVerStatusAfter")
            var contractVerStatusAfter: String?,
            @field:SerializedName("contractVerStatusBefore")
            var contractVerStatusBefore: String?
        )

        /**
         * The dates are plain strings. Nothing here parses them or checks that startDate precedes
         * endDate.
         */
        data class ContractUsagePeriod(
            @field:SerializedName("codeOfPeriod")
            var codeOfPeriod: String?,
            @field:SerializedName("date")
            var date: String?,
            @field:SerializedName("dayCode")
            var dayCode: String?,
            @field:SerializedName("enabled")
            var enabled: Boolean?,
            @field:SerializedName("endDate")
            var endDate: String?,
            @field:SerializedName("periodId")
            var periodId: Int?,
            @field:SerializedName("periodType")
            var periodType: String?,
            @field:SerializedName("startDate")
            var startDate: String?
        )

        data class ContractTariff(
            @field:SerializedName("tariffId")
            var tariffId: Int?
        )

        /**
         * The list may hold several entries for one languageCode, or none at all.
         */
        data class ContractDescription(
            @field:SerializedName("description")
            var description: String?,
            @field:SerializedName("fullDescription")
            var fullDescription: String?,
            @field:SerializedName("languageCode")
            var languageCode: String?
        )

        /**
         * Dates stay raw strings and nothing here parses them. A null enabled is not the same as
         * false.
         */
        data class ContractCompany(
            @SerializedName("companyId")
            var companyId: Int?,
            @SerializedName("databaseId")
            var databaseId: Int?,
            @SerializedName("disabledDate")
            var disabledDate: String?,
            @SerializedName("enabled")
            var enabled: Boolean?,
            @SerializedName("enabledDate")
            var enabledDate: String?
        )

        data class ContractAdditionalAttri(
            @SerializedName("attriType")
            var attriType: String?,
            @SerializedName("code")
            var code: String?,
            @SerializedName("value")
            var value: String?
        )

        /**
         * tariffId and tariffCompanyId may be null and get no zero default.
         */
        data class Tariff(
            @SerializedName("contractClass")
            var contractClass: String?,
            @SerializedName("contractType")
            var contractType: String?,
            @SerializedName("contractUserProfile")
            var contractUserProfile: String?,
            @SerializedName("priceCode")
            var priceCode: String?,
            @SerializedName("tariffCompanyId")
            var tariffCompanyId: Int?,
            @SerializedName("tariffId")
            var tariffId: Int?,
            @SerializedName("tariffProfiles")
            var tariffProfiles: List<TariffProfile>?,
            @SerializedName("tariffStatus")
            var tariffStatus: String?,
            @SerializedName("tariffStatusHistories")
            var tariffStatusHistories: List<TariffStatusHistory>?,
            @SerializedName("tariffType")
            var tariffType: String?,
            @SerializedName("tariffVersions")
            var tariffVersions: List<TariffVersion>?
        )

        /**
         * Before and after statuses are plain strings, never checked against Tariff.tariffStatus.
         */
        data class TariffStatusHistory(
            @SerializedName("changeReason")
            var changeReason: String?,
            @SerializedName("tariffStatusAfter")
            var tariffStatusAfter: String?,
            @SerializedName("tariffStatusBefore")
            var tariffStatusBefore: String?
        )

        /**
         * Every field is nullable, so callers must null-check each one before use, including the
         * enabled and smartCard flags. A null offer list differs from an empty one.
         */
        data class TariffProfile(
            @SerializedName("enabled")
            var enabled: Boolean?,
            @SerializedName("expiryDate")
            var expiryDate: String?,
            @SerializedName("extOfferCode")
            var extOfferCode: Int?,
            @SerializedName("kindOfTProfile")
            var kindOfTProfile: String?,
            @SerializedName("shortDescription")
            var shortDescription: String?,
            @SerializedName("theRightToDiscount")
            var theRightToDiscount: String?,
            @SerializedName("typeOfTProfile")
            var typeOfTProfile: String?,
            @SerializedName("smartCard")
            var smartCard: Boolean?,
            @SerializedName("tProfileCode")
            var tProfileCode: String?,
            @SerializedName("tariffProfileDescription")
            var tariffProfileDescription: String?,
            @SerializedName("tariffProfileId")
            var tariffProfileId: Int?,
            @SerializedName("tprofileOfferOfCompanyList")
            var tprofileOfferOfCompanyList: List<SPOTProfileOfferOfCompany>?,
        )

        /**
         * Each entry carries only an offer id, and that id may itself be null.
         */
        data class SPOTProfileOfferOfCompany(
            @SerializedName("offerOfCompanyId")
            var offerOfCompanyId: Int?,
        )

        /**
         * Every property is nullable, including the lists, so callers must handle null for any
         * field.
         */
        data class TariffVersion(
            @field:SerializedName("tariffData") var tariffData: List<TariffData>?,
            @field:SerializedName("tariffVerStatus") var tariffVerStatus: String?,
            @field:SerializedName("tariffVerStatusHistories") var tariffVerStatusHistories: List<TariffVerStatusHistory>?,
            @field:SerializedName("tprofileCode") var tprofileCode: String?,
            @field:SerializedName("versionNumber") var versionNumber: Int?,
            @field:SerializedName("versionReason") var versionReason: String?,
            @field:SerializedName("versionValidFrom") var versionValidFrom: String?,
            @field:SerializedName("versionValidTo") var versionValidTo: String?,
            @field:SerializedName("tariffVersionId") var tariffVersionId: Int?
        )

        data class TariffVerStatusHistory(
            @field:SerializedName("changeReason") var changeReason: String?,
            @field:SerializedName("tariffVerStatusAfter") var tariffVerStatusAfter: String?,
            @field:SerializedName("tariffVerStatusBefore") var tariffVerStatusBefore: String?
        )

        data class TariffData(
            @field:SerializedName("tariffDataId") var tariffDataId: Int?,
            @field:SerializedName("algorithmName") var algorithmName: String?,
            @field:SerializedName("endValue") var endValue: Int?,
            @field:SerializedName("measurUnitType") var measurUnitType: String?,
            @field:SerializedName("partOrder") var partOrder: Int?,
            @field:SerializedName("startValue") var startValue: Int?,
            @field:SerializedName("tariffDescriptions") var tariffDescriptions: List<Description>?,
            @field:SerializedName("unitOfValue") var unitOfValue: String?,
            @field:SerializedName("value") var value: Int?,
            @field:SerializedName("volume") var volume: Int?
        )

        data class ContractsWithDependDto(

            @SerializedName("productCode") var productCode: String? = null,
            @SerializedName("productDescription") var productDescription: String? = null,
            @SerializedName("productStatus") var productStatus: String? = null,
            @SerializedName("tariffNumber") var tariffNumber: String? = null,
            @SerializedName("tariffRange") var tariffRange: String? = null,
            @SerializedName("tariffVersion") var tariffVersion: String? = null,
            @SerializedName("vendorDescription") var vendorDescription: String? = null,
            @SerializedName("_embedded") var _embedded: _EmbeddedInner? = null
        )

        data class _EmbeddedInner(
            @SerializedName("vendor") var vendor: String? = null,
            @SerializedName("variantOfDefAttri") var variantOfDefAttri: List<VariantOfDefAttri>? = null,
            @SerializedName("description") var description: List<Description>? = null
        )

        /**
         * Unlike the classes above, these parameters have no defaults, so every value must be
         * passed when one is built directly. The applied-from and applied-to values stay raw
         * strings, not parsed dates.
         */
        data class VariantOfDefAttri(
            @SerializedName("contractClass") var contractClass: String?,
            @SerializedName("contractType") var contractType: String?,
            @SerializedName("definitionOfAttributes") var definitionOfAttributes: List<DefinitionOfAttribute>?,
            @SerializedName("variantAppliedFrom") var variantAppliedFrom: String?,
            @SerializedName("variantAppliedTo") var variantAppliedTo: String?,
            @SerializedName("variantCode") var variantCode: String?,
            @SerializedName("variantReason") var variantReason: String?,
            @SerializedName("vdaStatus") var vdaStatus: String?,
            @SerializedName("vdaVariantId") var vdaVariantId: Int?
        )

        /**
         * The date bounds are also kept as raw strings, so any comparison with them needs parsing
         * first.
         */
        data class DefinitionOfAttribute(
            @SerializedName("attriDicCode") var attriDicCode: String?,
            @SerializedName("attriDomainType") var attriDomainType: String?,
            @SerializedName("dateMax") var dateMax: String?,
            @SerializedName("dateMin") var dateMin: String?,
            @SerializedName("dateOffset") var dateOffset: Int?,
            @SerializedName("nameObject") var nameObject: String?,
            @SerializedName("nameOfAttribute") var nameOfAttribute: String?,
            @SerializedName("validitU") var validitU: String?,
            @SerializedName("validityOfAttri") var validityOfAttri: String?
        )

        data class Description(
            @SerializedName("description") var description: String?,
            @SerializedName("fullDescription") var fullDescription: String?,
            @SerializedName("languageCode") var languageCode: String?,
            @SerializedName("shortDescri") var shortDescri : String?
        )
    }

    /**
     * This sits beside Embedded rather than inside it; Embedded.extenders refers to this outer
     * type.
     */
    data class Extender(
        @SerializedName("companyId")
        var companyId: Int?,
        @SerializedName("endDate")
        var endDate: String?,
        @SerializedName("extenderStatus")
        var extenderStatus: String?,
        @SerializedName("startDate")
        var startDate: String?
    )

    /**
     * Unlike the data classes, this has a no-argument constructor with null defaults, and equality
     * compares identity rather than content.
     */
    public class Description {
        @SerializedName("name")                          public var name: String? = null
        @SerializedName("description")                         public var description: String? = null
    }

}
