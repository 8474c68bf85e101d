/*
 * Models a paged, HAL-style response of contracts and their dependencies as Kotlin data classes
 * that Gson fills, with an outer envelope of embedded content, links and page data. Gson binds
 * each JSON key through the FieldKey alias of SerializedName, so the quoted string decides what
 * binds, not the property name. Nesting runs downward, for example Contract to ContractVersion to
 * Tariff to TariffVersion to TariffData to Description. No class holds logic or validation. Every
 * value, including dates, codes and statuses, passes through as received, and any level may be
 * null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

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
    @field:FieldKey("_embedded") var embedded: Embedded? = null,
    @field:FieldKey("_links")    var links    : Links? = null,
    @field:FieldKey("page")      var page     : Page? = null
) {
    /**
     * A plain nested class, not inner, so ContractVersion is created without any outer instance.
     *
     * The property name differs from the "_embedded" key, so only the FieldKey string binds it;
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
        @field:FieldKey("sPOContractV2DependsV3List") var sPOContractV2DependsV3List: List<SPOContractV2DependsV3>?,
        @FieldKey("contractDepends")
        var contractDepends: List<ContractDepend?>?,
        @FieldKey("contracts")
        var contracts: List<Contract?>?,
        @field:FieldKey("userProfile")
        var userProfile: UserProfile?,
        @field:FieldKey("saleChannel")
        var saleChannel: SaleChannel?,
        @field:FieldKey("contractVerStatusHistory")
        var contractVerStatusHistory: List<ContractVerStatusHistory>?,
        @field:FieldKey("contractUsagePeriodList")
        var contractUsagePeriodList: List<ContractUsagePeriod>?,
        @field:FieldKey("contractTariff")
        var contractTariff: ContractTariff?,
        @field:FieldKey("description")
        var description: List<ContractDescription>?,
        @FieldKey("contractCompanies")
        var contractCompanies: List<ContractCompany>?,
        @FieldKey("contractAdditionalAttri")
        var contractAdditionalAttri: List<ContractAdditionalAttri>?,
        @FieldKey("extenders")
        var extenders: List<Extender>?,
        @FieldKey("tariffs")
        var tariffs: List<Tariff>?
    ) {
        // From a second layout of this response: its "contracts" list holds ContractsWithDependDto.
        // Not declared here, because "contracts" is already bound by the constructor property
        // above (List<Contract?>) and Gson rejects two fields under one key:
        //     Both the list and each entry in it may be null, so skip null entries when iterating.
        //     @FieldKey("contracts") var contracts: List<ContractsWithDependDto?>? = null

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
         * One status change of a contract in SPOContractV2DependsV3.contractStatusHistories, with
         * before and after status as raw strings plus the reason. Nothing links one entry's
         * contractStatusAfter to the next entry's contractStatusBefore. List order is whatever the
         * JSON gives.
         */
        data class ContractStatusHistory(
            @field:FieldKey("changeReason") var changeReason: String?,
            @field:FieldKey("contractStatusAfter") var contractStatusAfter: String?,
            @field:FieldKey("contractStatusBefore") var contractStatusBefore: String?
        )

        /**
         * Sale-channel variant held by SPOContractV2DependsV3. It is the only class here whose
         * list is a MutableList. Holders can therefore add or remove SaleChannelRestriction
         * entries in place, which also changes the result of this data class's equals and
         * hashCode. variantAppliedFrom and variantAppliedTo stay strings, with no check on their
         * order.
         */
        data class VariantOfSaleChannel(
            @FieldKey("contractClass") var contractClass: String?,
            @FieldKey("contractType") var contractType: String?,
            @FieldKey("saleChannelRestrictions") var saleChannelRestrictions: MutableList<SaleChannelRestriction>?,
            @FieldKey("variantAppliedFrom") var variantAppliedFrom: String?,
            @FieldKey("variantAppliedTo") var variantAppliedTo: String?,
            @FieldKey("variantCode") var variantCode: String?,
            @FieldKey("variantId") var variantId: Int?,
            @FieldKey("variantReason") var variantReason: String?,
            @FieldKey("vscStatus") var vscStatus: String?,
        )

        /**
         * Has the same two keys as SaleChannel, deviceType and saleChannel, but is a separate
         * type. Values of one cannot be passed where the other is expected without copying fields.
         * Gson fills one instance per element of saleChannelRestrictions.
         */
        data class SaleChannelRestriction(
            @FieldKey("deviceType") var deviceType: String?,
            @FieldKey("saleChannel") var saleChannel: String?,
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
            @FieldKey("allowedChanges") val allowedChanges: Int? = null,
            @FieldKey("contractAdditionalAttris") val contractAdditionalAttris: List<ContractAdditionalAttri>? = null,
            @FieldKey("contractDescriptions") val contractDescriptions: List<ContractDescription>? = null,
            @FieldKey("contractTariffs") val contractTariffs: List<ContractTariff>? = null,
            @FieldKey("contractUsagePeriods") val contractUsagePeriods: List<ContractUsagePeriod>? = null,
            @FieldKey("contractVerStatus") val contractVerStatus: String? = null,
            @FieldKey("contractVerStatusHistories") val contractVerStatusHistories: List<ContractVerStatusHistory>? = null,
            @FieldKey("customerTypeCode") val customerTypeCode: String? = null,
            @FieldKey("durationInDays") val durationInDays: Int? = null,
            @FieldKey("expiryCode") val expiryCode: String? = null,
            @FieldKey("maxOffer") val maxOffer: Int? = null,
            @FieldKey("mediaType") val mediaType: String? = null,
            @FieldKey("minOffer") val minOffer: Int? = null,
            @FieldKey("notes") val notes: String? = null,
            @FieldKey("pricingMethod") val pricingMethod: String? = null,
            @FieldKey("quantity") val quantity: Int? = null,
            @FieldKey("renewQuantity") val renewQuantity: Int? = null,
            @FieldKey("renewUnitOfMeasurement") val renewUnitOfMeasurement: String? = null,
            @FieldKey("restriServiceType") val restriServiceType: String? = null,
            @FieldKey("saleChannels") val saleChannels: List<SaleChannel>? = null,
            @FieldKey("saleableAfter") val saleableAfter: String? = null,
            @FieldKey("saleableUntil") val saleableUntil: String? = null,
            @FieldKey("searchCode") val searchCode: String? = null,
            @FieldKey("servRestriNumber") val servRestriNumber: Int? = null,
            @FieldKey("slotManagement") val slotManagement: Int? = null,
            @FieldKey("startValidityCode") val startValidityCode: String? = null,
            @FieldKey("tariffs") val tariffs: List<Tariff>? = null,
            @FieldKey("usableAfter") val usableAfter: String? = null,
            @FieldKey("usableUntil") val usableUntil: String? = null,
            @FieldKey("userProfiles") val userProfiles: List<UserProfile>? = null,
            @FieldKey("validityCode") val validityCode: String? = null,
            @FieldKey("validityQuantity") val validityQuantity: Int? = null,
            @FieldKey("validityRangeEndDay") val validityRangeEndDay: String? = null,
            @FieldKey("validityRangeEndMonth") val validityRangeEndMonth: String? = null,
            @FieldKey("validityRangeStartDay") val validityRangeStartDay: String? = null,
            @FieldKey("validityRangeStartMonth") val validityRangeStartMonth: String? = null,
            @FieldKey("validityUnitOfMeasurement") val validityUnitOfMeasurement: String? = null,
            @FieldKey("versionNumber") val versionNumber: Int? = null,
            @FieldKey("versionReason") val versionReason: String? = null,
            @FieldKey("versionValidFrom") val versionValidFrom: String? = null,
            @FieldKey("versionValidTo") val versionValidTo: String? = null,
            @FieldKey("restrictionDefinition") val restrictionDefinition: SpoServiceRestrictions? = null
        )

        /**
         * One dependency from contractCode to destinationContractCode, read from
         * Embedded.contractDepends, where entries may be null. Nothing here sorts by
         * contractOrder, so callers that need that order must sort the list themselves.
         * endUnitQuantity and endUnitOfMeasurement belong together, yet either may be missing
         * without the other.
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
         * A contract from Embedded.contracts. Its contractVersions allows null elements, unlike
         * the same key in SPOContractV2DependsV3, so code walking both must null-check entries
         * here. Keys such as maxOffer, minOffer, pricingMethod and expiryCode repeat those of
         * ContractVersion, and nothing keeps the two in step. allRestriService holds the same type
         * that ContractVersion binds under restrictionDefinition.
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
         * Named restriction group, reached from Contract.allRestriService and from
         * ContractVersion.restrictionDefinition. The spoServiceRestrictions list holds the
         * per-service entries. Their serviceOrder values are neither sorted nor checked for gaps
         * or duplicates.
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
         * One service inside a restriction group. serviceOrder is Int?, so a missing key reads as
         * null, not 0. Kotlin's sortedBy on serviceOrder puts nulls first: orders [2, null, 1]
         * come out as [null, 1, 2].
         */
        data class ServiceRestriction(
            @FieldKey("service")
            var service: String?,
            @FieldKey("serviceOrder")
            var serviceOrder: Int?,
            @FieldKey("serviceType")
            var serviceType: String?
        )

        /**
         * Used both for the single Embedded.userProfile and for each entry of
         * ContractVersion.userProfiles. enabled and smartCard are Boolean?, so a missing key reads
         * as null. A test written as enabled == true treats that null as false, while enabled!!
         * would throw.
         */
        data class UserProfile(
            @field:FieldKey("enabled")
            var enabled: Boolean?,
            @field:FieldKey("expiryDate")
            var expiryDate: String?,
            @field:FieldKey("smartCard")
            var smartCard: Boolean?,
            @field:FieldKey("uprofileCode")
            var uprofileCode: String?,
            @field:FieldKey("userProfileDescription")
            var userProfileDescription: String?,
            @field:FieldKey("userProfileId")
            var userProfileId: Int?
        )

        /**
         * Serves both Embedded.saleChannel and the entries of ContractVersion.saleChannels.
         * Data-class equality compares both strings, so two channels that differ only in
         * deviceType stay separate in a Set built from saleChannels.
         */
        data class SaleChannel(
            @field:FieldKey("deviceType")
            var deviceType: String?,
            @field:FieldKey("saleChannel")
            var saleChannel: String?
        )

        /**
         * Status change of a contract version, bound under different keys by
         * Embedded.contractVerStatusHistory and ContractVersion.contractVerStatusHistories. Its
         * keys name contractVerStatus rather than contractStatus. Gson therefore cannot fill it
         * from ContractStatusHistory JSON, although both classes have three string fields.
         */
        data class ContractVerStatusHistory(
            @field:FieldKey("changeReason")
            var changeReason: String?,
            @field:FieldKey("contractVerStatusAfter")
            var contractVerStatusAfter: String?,
            @field:FieldKey("contractVerStatusBefore")
            var contractVerStatusBefore: String?
        )

        /**
         * One usage period. date, startDate and endDate stay raw strings, so nothing checks that
         * startDate precedes endDate or that date lies between them. periodId may be null, so it
         * needs a null check before it serves as a lookup key.
         */
        data class ContractUsagePeriod(
            @field:FieldKey("codeOfPeriod")
            var codeOfPeriod: String?,
            @field:FieldKey("date")
            var date: String?,
            @field:FieldKey("dayCode")
            var dayCode: String?,
            @field:FieldKey("enabled")
            var enabled: Boolean?,
            @field:FieldKey("endDate")
            var endDate: String?,
            @field:FieldKey("periodId")
            var periodId: Int?,
            @field:FieldKey("periodType")
            var periodType: String?,
            @field:FieldKey("startDate")
            var startDate: String?
        )

        /**
         * Holds only tariffId. Nothing here resolves it to the Tariff objects in Embedded.tariffs
         * or ContractVersion.tariffs, so callers match on Tariff.tariffId themselves.
         */
        data class ContractTariff(
            @field:FieldKey("tariffId")
            var tariffId: Int?
        )

        /**
         * Text for one language. It has the first three keys of Embedded.Description but not
         * shortDescri. Gson skips unknown keys by default, so parsing that JSON into this class
         * silently drops shortDescri.
         */
        data class ContractDescription(
            @field:FieldKey("description")
            var description: String?,
            @field:FieldKey("fullDescription")
            var fullDescription: String?,
            @field:FieldKey("languageCode")
            var languageCode: String?
        )

        /**
         * Company link used by Embedded.contractCompanies and
         * SPOContractV2DependsV3.contractCompanies. Nothing keeps enabled consistent with the
         * enabledDate and disabledDate strings, so enabled may be true while disabledDate is set.
         */
        data class ContractCompany(
            @FieldKey("companyId")
            var companyId: Int?,
            @FieldKey("databaseId")
            var databaseId: Int?,
            @FieldKey("disabledDate")
            var disabledDate: String?,
            @FieldKey("enabled")
            var enabled: Boolean?,
            @FieldKey("enabledDate")
            var enabledDate: String?
        )

        /**
         * A coded attribute whose value stays a string whatever attriType says. Callers convert
         * value themselves. The lists holding these are not deduplicated, so several entries may
         * share one code.
         */
        data class ContractAdditionalAttri(
            @FieldKey("attriType")
            var attriType: String?,
            @FieldKey("code")
            var code: String?,
            @FieldKey("value")
            var value: String?
        )

        /**
         * Tariff with its profiles, status history and versions, reached from Embedded.tariffs and
         * ContractVersion.tariffs. Price parts sit three levels below this class: Tariff to
         * TariffVersion to TariffData. tariffId and tariffCompanyId are independent Int? keys.
         */
        data class Tariff(
            @FieldKey("contractClass")
            var contractClass: String?,
            @FieldKey("contractType")
            var contractType: String?,
            @FieldKey("contractUserProfile")
            var contractUserProfile: String?,
            @FieldKey("priceCode")
            var priceCode: String?,
            @FieldKey("tariffCompanyId")
            var tariffCompanyId: Int?,
            @FieldKey("tariffId")
            var tariffId: Int?,
            @FieldKey("tariffProfiles")
            var tariffProfiles: List<TariffProfile>?,
            @FieldKey("tariffStatus")
            var tariffStatus: String?,
            @FieldKey("tariffStatusHistories")
            var tariffStatusHistories: List<TariffStatusHistory>?,
            @FieldKey("tariffType")
            var tariffType: String?,
            @FieldKey("tariffVersions")
            var tariffVersions: List<TariffVersion>?
        )

        /**
         * Status change of a tariff, shaped like ContractStatusHistory but with tariff keys.
         * Nothing checks the before and after pair against Tariff.tariffStatus.
         */
        data class TariffStatusHistory(
            @FieldKey("changeReason")
            var changeReason: String?,
            @FieldKey("tariffStatusAfter")
            var tariffStatusAfter: String?,
            @FieldKey("tariffStatusBefore")
            var tariffStatusBefore: String?
        )

        /**
         * One tariff profile. Its key tProfileCode differs in case from TariffVersion's key
         * tprofileCode. Gson matches keys case-sensitively, so changing either spelling to the
         * other stops that field from binding. The trailing comma after the last property is legal
         * Kotlin and has no effect.
         */
        data class TariffProfile(
            @FieldKey("enabled")
            var enabled: Boolean?,
            @FieldKey("expiryDate")
            var expiryDate: String?,
            @FieldKey("extOfferCode")
            var extOfferCode: Int?,
            @FieldKey("kindOfTProfile")
            var kindOfTProfile: String?,
            @FieldKey("shortDescription")
            var shortDescription: String?,
            @FieldKey("theRightToDiscount")
            var theRightToDiscount: String?,
            @FieldKey("typeOfTProfile")
            var typeOfTProfile: String?,
            @FieldKey("smartCard")
            var smartCard: Boolean?,
            @FieldKey("tProfileCode")
            var tProfileCode: String?,
            @FieldKey("tariffProfileDescription")
            var tariffProfileDescription: String?,
            @FieldKey("tariffProfileId")
            var tariffProfileId: Int?,
            @FieldKey("tprofileOfferOfCompanyList")
            var tprofileOfferOfCompanyList: List<SPOTProfileOfferOfCompany>?,
        )

        /**
         * Wraps a single offerOfCompanyId, so each list element must be a JSON object carrying
         * that key. A JSON array of bare numbers makes Gson throw a syntax exception instead of
         * mapping.
         */
        data class SPOTProfileOfferOfCompany(
            @FieldKey("offerOfCompanyId")
            var offerOfCompanyId: Int?,
        )

        /**
         * One tariff version. versionValidFrom and versionValidTo are raw strings, so reversed or
         * overlapping ranges pass through. tariffVersionId and versionNumber are separate Int?
         * keys, and nothing here makes versionNumber unique within a tariff.
         */
        data class TariffVersion(
            @field:FieldKey("tariffData") var tariffData: List<TariffData>?,
            @field:FieldKey("tariffVerStatus") var tariffVerStatus: String?,
            @field:FieldKey("tariffVerStatusHistories") var tariffVerStatusHistories: List<TariffVerStatusHistory>?,
            @field:FieldKey("tprofileCode") var tprofileCode: String?,
            @field:FieldKey("versionNumber") var versionNumber: Int?,
            @field:FieldKey("versionReason") var versionReason: String?,
            @field:FieldKey("versionValidFrom") var versionValidFrom: String?,
            @field:FieldKey("versionValidTo") var versionValidTo: String?,
            @field:FieldKey("tariffVersionId") var tariffVersionId: Int?
        )

        /**
         * Status change of one tariff version, keyed tariffVerStatusBefore and
         * tariffVerStatusAfter. It parallels ContractVerStatusHistory for contract versions.
         */
        data class TariffVerStatusHistory(
            @field:FieldKey("changeReason") var changeReason: String?,
            @field:FieldKey("tariffVerStatusAfter") var tariffVerStatusAfter: String?,
            @field:FieldKey("tariffVerStatusBefore") var tariffVerStatusBefore: String?
        )

        /**
         * One price part of a tariff version. startValue and endValue bound a range and partOrder
         * places the part, but none of them is checked, so startValue may exceed endValue. Every
         * number is Int?, so a JSON value such as 2.5 makes Gson throw rather than round.
         */
        data class TariffData(
            @field:FieldKey("tariffDataId") var tariffDataId: Int?,
            @field:FieldKey("algorithmName") var algorithmName: String?,
            @field:FieldKey("endValue") var endValue: Int?,
            @field:FieldKey("measurUnitType") var measurUnitType: String?,
            @field:FieldKey("partOrder") var partOrder: Int?,
            @field:FieldKey("startValue") var startValue: Int?,
            @field:FieldKey("tariffDescriptions") var tariffDescriptions: List<Description>?,
            @field:FieldKey("unitOfValue") var unitOfValue: String?,
            @field:FieldKey("value") var value: Int?,
            @field:FieldKey("volume") var volume: Int?
        )

        /**
         * Product-level entry with its own nested "_embedded". Because every property has a
         * default, Kotlin also generates a no-argument constructor, which Gson can use. The
         * property keeps the leading-underscore name _embedded, while the outer class calls the
         * same key embedded. Product, tariff and vendor values, tariffNumber included, all stay
         * strings.
         */
        data class ContractsWithDependDto(

            @FieldKey("productCode") var productCode: String? = null,
            @FieldKey("productDescription") var productDescription: String? = null,
            @FieldKey("productStatus") var productStatus: String? = null,
            @FieldKey("tariffNumber") var tariffNumber: String? = null,
            @FieldKey("tariffRange") var tariffRange: String? = null,
            @FieldKey("tariffVersion") var tariffVersion: String? = null,
            @FieldKey("vendorDescription") var vendorDescription: String? = null,
            @FieldKey("_embedded") var _embedded: _EmbeddedInner? = null
        )

        /**
         * Inner "_embedded" of ContractsWithDependDto. vendor is a single string, so a JSON array
         * under that key makes Gson throw. Because this class is nested in Embedded, its
         * Description type means Embedded.Description.
         */
        data class _EmbeddedInner(
            @FieldKey("vendor") var vendor: String? = null,
            @FieldKey("variantOfDefAttri") var variantOfDefAttri: List<VariantOfDefAttri>? = null,
            @FieldKey("description") var description: List<Description>? = null
        )

        /**
         * Attribute-definition variant. SPOContractV2DependsV3 holds one as a single object under
         * "variantOfDefAttri", while _EmbeddedInner holds a list under the same key, so the JSON
         * shape differs between the two places. Its status and id keys are vdaStatus and
         * vdaVariantId, unlike vscStatus and variantId in VariantOfSaleChannel.
         */
        data class VariantOfDefAttri(
            @FieldKey("contractClass") var contractClass: String?,
            @FieldKey("contractType") var contractType: String?,
            @FieldKey("definitionOfAttributes") var definitionOfAttributes: List<DefinitionOfAttribute>?,
            @FieldKey("variantAppliedFrom") var variantAppliedFrom: String?,
            @FieldKey("variantAppliedTo") var variantAppliedTo: String?,
            @FieldKey("variantCode") var variantCode: String?,
            @FieldKey("variantReason") var variantReason: String?,
            @FieldKey("vdaStatus") var vdaStatus: String?,
            @FieldKey("vdaVariantId") var vdaVariantId: Int?
        )

        /**
         * Defines one attribute of a variant. dateMin and dateMax are strings and dateOffset is an
         * Int?, and none of them is checked against the others. validitU and validityOfAttri are
         * separate keys, and each binds only when the JSON spelling matches exactly.
         */
        data class DefinitionOfAttribute(
            @FieldKey("attriDicCode") var attriDicCode: String?,
            @FieldKey("attriDomainType") var attriDomainType: String?,
            @FieldKey("dateMax") var dateMax: String?,
            @FieldKey("dateMin") var dateMin: String?,
            @FieldKey("dateOffset") var dateOffset: Int?,
            @FieldKey("nameObject") var nameObject: String?,
            @FieldKey("nameOfAttribute") var nameOfAttribute: String?,
            @FieldKey("validitU") var validitU: String?,
            @FieldKey("validityOfAttri") var validityOfAttri: String?
        )

        /**
         * Used by TariffData.tariffDescriptions and _EmbeddedInner.description, since inside
         * Embedded the simple name Description resolves to this class. It adds shortDescri to the
         * keys of ContractDescription.
         */
        data class Description(
            @FieldKey("description") var description: String?,
            @FieldKey("fullDescription") var fullDescription: String?,
            @FieldKey("languageCode") var languageCode: String?,
            @FieldKey("shortDescri") var shortDescri : String?
        )
    }

    /**
     * Declared on the outer class rather than in Embedded. Embedded.extenders still names it
     * directly, because Kotlin resolves that name through the enclosing class's scope. startDate,
     * endDate and extenderStatus are raw strings, so nothing orders the dates or checks the
     * status.
     */
    data class Extender(
        @FieldKey("companyId")
        var companyId: Int?,
        @FieldKey("endDate")
        var endDate: String?,
        @FieldKey("extenderStatus")
        var extenderStatus: String?,
        @FieldKey("startDate")
        var startDate: String?
    )

    /**
     * A plain class, not a data class, so equals and hashCode compare identity: two instances with
     * equal name and description are not equal. Inside Embedded the simple name Description means
     * the nested class, so code there must write ContractsWithDependsResponseV3.Description to use
     * this one.
     */
    public class Description {
        /**
         * Starts as null and stays null when the "name" key is absent, since Gson sets only fields
         * whose keys appear in the JSON.
         */
        @FieldKey("name")                          public var name: String? = null
        /**
         * Bound to the same "description" key as Embedded.Description, though the two classes
         * share no other key.
         */
        @FieldKey("description")                         public var description: String? = null
    }

}
