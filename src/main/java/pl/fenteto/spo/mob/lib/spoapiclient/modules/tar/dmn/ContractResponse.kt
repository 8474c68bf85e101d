package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import com.google.gson.annotations.SerializedName

data class ContractResponse (
    @field:SerializedName("contractClass")
    var contractClass: String?,
    @field:SerializedName("contractCompanies")
    var contractCompanies: List<ContractCompany>?,
    @field:SerializedName("contractId")
    var contractId: Int?,
    @field:SerializedName("contractStatus")
    var contractStatus: String?,
    @field:SerializedName("contractType")
    var contractType: String?,
    @field:SerializedName("contractVersion")
    var contractVersion: ContractVersion?,
    @field:SerializedName("_links")
    var links: Links?,
    @field:SerializedName("offerOfCompany")
    var offerOfCompany: Int?,
    @field:SerializedName("serviceType")
    var serviceType: String?,
    @field:SerializedName("variantOfDefAttri")
    var variantOfDefAttri: VariantOfDefAttri?,
    @field:SerializedName("variantOfSaleChannel")
    var variantOfSaleChannel: VariantOfSaleChannel?
) {
    data class ContractCompany (
        @field:SerializedName("companyId")
        var companyId: Int?,
        @field:SerializedName("databaseId")
        var databaseId: Int?,
        @field:SerializedName("disabledDate")
        var disabledDate: String?,
        @field:SerializedName("enabled")
        var enabled: Boolean?,
        @field:SerializedName("enabledDate")
        var enabledDate: String?
    )

    /**
     * The date and validity-range properties are held as raw strings. Nothing in this class parses
     * or checks them, so an empty or malformed value passes through unchanged. The keys
     * "restriServiceType" and "servRestriNumber" are spelled as the payload spells them and must
     * stay that way.
     */
    data class ContractVersion (
        @field:SerializedName("allowedChanges")
        var allowedChanges: Int?,
        @field:SerializedName("contractAdditionalAttris")
        var contractAdditionalAttris: List<ContractAdditionalAttri>?,
        @field:SerializedName("contractDescriptions")
        var contractDescriptions: List<ContractDescription>?,
        @field:SerializedName("contractUsagePeriods")
        var contractUsagePeriods: List<ContractUsagePeriod>?,
        @field:SerializedName("contractVerStatus")
        var contractVerStatus: String?,
        @field:SerializedName("customerTypeCode")
        var customerTypeCode: String?,
        @field:SerializedName("durationInDays")
        var durationInDays: Int?,
        @field:SerializedName("expiryCode")
        var expiryCode: String?,
        @field:SerializedName("maxOffer")
        var maxOffer: Int?,
        @field:SerializedName("mediaType")
        var mediaType: String?,
        @field:SerializedName("minOffer")
        var minOffer: Int?,
        @field:SerializedName("notes")
        var notes: String?,
        @field:SerializedName("pricingMethod")
        var pricingMethod: String?,
        @field:SerializedName("quantity")
        var quantity: Int?,
        @field:SerializedName("renewQuantity")
        var renewQuantity: Int?,
        @field:SerializedName("renewUnitOfMeasurement")
        var renewUnitOfMeasurement: String?,
        @field:SerializedName("restriServiceType")
        var restriServiceType: String?,
        @field:SerializedName("saleChannels")
        var saleChannels: List<SaleChannel>?,
        @field:SerializedName("saleableAfter")
        var saleableAfter: String?,
        @field:SerializedName("saleableUntil")
        var saleableUntil: String?,
        @field:SerializedName("searchCode")
        var searchCode: String?,
        @field:SerializedName("servRestriNumber")
        var servRestriNumber: Int?,
        @field:SerializedName("slotManagement")
        var slotManagement: Int?,
        @field:SerializedName("startValidityCode")
        var startValidityCode: String?,
        @field:SerializedName("tariffs")
        var tariffs: List<Tariff>?,
        @field:SerializedName("usableAfter")
        var usableAfter: String?,
        @field:SerializedName("usableUntil")
        var usableUntil: String?,
        @field:SerializedName("userProfiles")
        var userProfiles: List<UserProfile>?,
        @field:SerializedName("validityCode")
        var validityCode: String?,
        @field:SerializedName("validityQuantity")
        var validityQuantity: Int?,
        @field:SerializedName("validityRangeEndDay")
        var validityRangeEndDay: String?,
        @field:SerializedName("validityRangeEndMonth")
        var validityRangeEndMonth: String?,
        @field:SerializedName("validityRangeStartDay")
        var validityRangeStartDay: String?,
        @field:SerializedName("validityRangeStartMonth")
        var validityRangeStartMonth: String?,
        @field:SerializedName("validityUnitOfMeasurement")
        var validityUnitOfMeasurement: String?,
        @field:SerializedName("versionNumber")
        var versionNumber: Int?,
        @field:SerializedName("versionReason")
        var versionReason: String?,
        @field:SerializedName("versionValidFrom")
        var versionValidFrom: String?,
        @field:SerializedName("versionValidTo")
        var versionValidTo: String?
    ) {
        data class ContractAdditionalAttri (
            @field:SerializedName("attriType")
            var attriType: String?,
            @field:SerializedName("code")
            var code: String?,
            @field:SerializedName("value")
            var value: String?
        )

        data class ContractDescription (
            @field:SerializedName("description")
            var description: String?,
            @field:SerializedName("fullDescription")
            var fullDescription: String?,
            @field:SerializedName("languageCode")
            var languageCode: String?
        )

        data class ContractUsagePeriod (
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

        data class SaleChannel (
            @field:SerializedName("deviceType")
            var deviceType: String?,
            @field:SerializedName("saleChannel")
            var saleChannel: String?
        )

        // contractClass and contractType reuse the top-level key names but are read from the
        // tariff's own object. Nothing here keeps them equal to the values on ContractResponse.
        data class Tariff (
            @field:SerializedName("contractClass")
            var contractClass: String?,
            @field:SerializedName("contractType")
            var contractType: String?,
            @field:SerializedName("contractUserProfile")
            var contractUserProfile: String?,
            @field:SerializedName("priceCode")
            var priceCode: String?,
            @field:SerializedName("tariffCompanyId")
            var tariffCompanyId: Int?,
            @field:SerializedName("tariffId")
            var tariffId: Int?,
            @field:SerializedName("tariffProfiles")
            var tariffProfiles: List<TariffProfile>?,
            @field:SerializedName("tariffStatus")
            var tariffStatus: String?,
            @field:SerializedName("tariffType")
            var tariffType: String?,
            @field:SerializedName("tariffVersions")
            var tariffVersions: List<TariffVersion>?
        ) {
            // The key "tProfileCode" must be kept as spelled. Each entry in tariffProfiles is an
            // object wrapping one code, not a bare string.
            data class TariffProfile (
                @field:SerializedName("tProfileCode")
                var tProfileCode: String?
            )

            // versionNumber and the validity bounds here describe one tariff version. They are
            // separate from the same-named properties on ContractVersion; each class maps its own
            // JSON object, so the shared key strings do not clash.
            data class TariffVersion (
                @field:SerializedName("tariffData")
                var tariffData: List<TariffData>?,
                @field:SerializedName("tariffVerStatus")
                var tariffVerStatus: String?,
                @field:SerializedName("versionNumber")
                var versionNumber: Int?,
                @field:SerializedName("versionReason")
                var versionReason: String?,
                @field:SerializedName("versionValidFrom")
                var versionValidFrom: String?,
                @field:SerializedName("versionValidTo")
                var versionValidTo: String?
            ) {
                /**
                 * "measurUnitType" is the payload's own spelling. Correcting it in the SerializedName
                 * string would stop the value from being matched.
                 */
                data class TariffData (
                    @field:SerializedName("algorithmName")
                    var algorithmName: String?,
                    @field:SerializedName("endValue")
                    var endValue: Int?,
                    @field:SerializedName("measurUnitType")
                    var measurUnitType: String?,
                    @field:SerializedName("partOrder")
                    var partOrder: Int?,
                    @field:SerializedName("startValue")
                    var startValue: Int?,
                    @field:SerializedName("tariffDescriptions")
                    var tariffDescriptions: List<TariffDescription>?,
                    @field:SerializedName("unitOfValue")
                    var unitOfValue: String?,
                    @field:SerializedName("value")
                    var value: Int?,
                    @field:SerializedName("volume")
                    var volume: Int?
                ) {
                    /**
                     * This has the same shape as ContractDescription but is a separate type, so it
                     * never equals a ContractDescription holding the same values.
                     */
                    data class TariffDescription (
                        @field:SerializedName("description")
                        var description: String?,
                        @field:SerializedName("fullDescription")
                        var fullDescription: String?,
                        @field:SerializedName("languageCode")
                        var languageCode: String?
                    )
                }
            }
        }

        // The key "uProfileCode" must be kept as spelled. Each entry in userProfiles is an object
        // wrapping one code.
        data class UserProfile (
            @field:SerializedName("uProfileCode")
            var uProfileCode: String?
        )
    }

    /**
     * AdditionalProp1, AdditionalProp2 and AdditionalProp3 have identical fields but are distinct
     * classes. Values cannot be assigned across them, and two of them never compare equal even
     * when every field matches.
     */
    data class Links (
        @field:SerializedName("additionalProp1")
        var additionalProp1: AdditionalProp1?,
        @field:SerializedName("additionalProp2")
        var additionalProp2: AdditionalProp2?,
        @field:SerializedName("additionalProp3")
        var additionalProp3: AdditionalProp3?
    ) {
        data class AdditionalProp1 (
            @field:SerializedName("deprecation")
            var deprecation: String?,
            @field:SerializedName("href")
            var href: String?,
            @field:SerializedName("hreflang")
            var hreflang: String?,
            @field:SerializedName("name")
            var name: String?,
            @field:SerializedName("profile")
            var profile: String?,
            @field:SerializedName("rel")
            var rel: String?,
            @field:SerializedName("templated")
            var templated: Boolean?,
            @field:SerializedName("title")
            var title: String?,
            @field:SerializedName("type")
            var type: String?
        )

        data class AdditionalProp2 (
            @field:SerializedName("deprecation")
            var deprecation: String?,
            @field:SerializedName("href")
            var href: String?,
            @field:SerializedName("hreflang")
            var hreflang: String?,
            @field:SerializedName("name")
            var name: String?,
            @field:SerializedName("profile")
            var profile: String?,
            @field:SerializedName("rel")
            var rel: String?,
            @field:SerializedName("templated")
            var templated: Boolean?,
            @field:SerializedName("title")
            var title: String?,
            @field:SerializedName("type")
            var type: String?
        )

        data class AdditionalProp3 (
            @field:SerializedName("deprecation")
            var deprecation: String?,
            @field:SerializedName("href")
            var href: String?,
            @field:SerializedName("hreflang")
            var hreflang: String?,
            @field:SerializedName("name")
            var name: String?,
            @field:SerializedName("profile")
            var profile: String?,
            @field:SerializedName("rel")
            var rel: String?,
            @field:SerializedName("templated")
            var templated: Boolean?,
            @field:SerializedName("title")
            var title: String?,
            @field:SerializedName("type")
            var type: String?
        )
    }

    /**
     * This object's key is "vdaVariantId", while VariantOfSaleChannel uses "variantId". Each
     * string must match its own object.
     */
    data class VariantOfDefAttri (
        @field:SerializedName("vdaVariantId")
        var vdaVariantId: Int?
    )

    data class VariantOfSaleChannel (
        @field:SerializedName("variantId")
        var variantId: Int?
    )
}
