/*
 * Describes the JSON body of a contract response as nested Gson data classes. Each class mirrors
 * one JSON object, each property binds to the key in its annotation, and JSON arrays become Kotlin
 * Lists of the nested class. The import aliases SerializedName as FieldKey, and the field: target
 * puts it on the backing field, which is where Gson reads it. Without that target the annotation
 * lands on the constructor parameter, so Gson would fall back to field names and "_links" would no
 * longer fill links.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.dmn

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Root of the tree that Gson builds from the whole response. No property has a default, so any key
 * missing from the JSON leaves it null, and callers must null-check every level. For lists, a JSON
 * [] gives an empty list while an absent key gives null. All properties are var, so changing one
 * after the object sits in a HashSet or HashMap key changes its hashCode and breaks the lookup.
 */
data class ContractResponse (
    @field:FieldKey("contractClass")
    var contractClass: String?,
    @field:FieldKey("contractCompanies")
    var contractCompanies: List<ContractCompany>?,
    @field:FieldKey("contractId")
    var contractId: Int?,
    @field:FieldKey("contractStatus")
    var contractStatus: String?,
    @field:FieldKey("contractType")
    var contractType: String?,
    @field:FieldKey("contractVersion")
    var contractVersion: ContractVersion?,
    @field:FieldKey("_links")
    var links: Links?,
    @field:FieldKey("offerOfCompany")
    var offerOfCompany: Int?,
    @field:FieldKey("serviceType")
    var serviceType: String?,
    @field:FieldKey("variantOfDefAttri")
    var variantOfDefAttri: VariantOfDefAttri?,
    @field:FieldKey("variantOfSaleChannel")
    var variantOfSaleChannel: VariantOfSaleChannel?
) {
    /**
     * Both dates are kept as the raw strings from the JSON with no parsing, so their format is
     * whatever the server sends. enabled is a Boolean? with three states: true, false, or null
     * when the key is absent.
     */
    data class ContractCompany (
        @field:FieldKey("companyId")
        var companyId: Int?,
        @field:FieldKey("databaseId")
        var databaseId: Int?,
        @field:FieldKey("disabledDate")
        var disabledDate: String?,
        @field:FieldKey("enabled")
        var enabled: Boolean?,
        @field:FieldKey("enabledDate")
        var enabledDate: String?
    )

    /**
     * The largest object in the tree. Every Int property needs an integral JSON number within Int
     * range; a value such as 1.5 makes Gson throw JsonSyntaxException, and the whole response
     * fails to parse. Dates and the validityRange day and month parts are strings, so nothing
     * checks or compares them here. Each List keeps the order of its JSON array.
     */
    data class ContractVersion (
        @field:FieldKey("allowedChanges")
        var allowedChanges: Int?,
        @field:FieldKey("contractAdditionalAttris")
        var contractAdditionalAttris: List<ContractAdditionalAttri>?,
        @field:FieldKey("contractDescriptions")
        var contractDescriptions: List<ContractDescription>?,
        @field:FieldKey("contractUsagePeriods")
        var contractUsagePeriods: List<ContractUsagePeriod>?,
        @field:FieldKey("contractVerStatus")
        var contractVerStatus: String?,
        @field:FieldKey("customerTypeCode")
        var customerTypeCode: String?,
        @field:FieldKey("durationInDays")
        var durationInDays: Int?,
        @field:FieldKey("expiryCode")
        var expiryCode: String?,
        @field:FieldKey("maxOffer")
        var maxOffer: Int?,
        @field:FieldKey("mediaType")
        var mediaType: String?,
        @field:FieldKey("minOffer")
        var minOffer: Int?,
        @field:FieldKey("notes")
        var notes: String?,
        @field:FieldKey("pricingMethod")
        var pricingMethod: String?,
        @field:FieldKey("quantity")
        var quantity: Int?,
        @field:FieldKey("renewQuantity")
        var renewQuantity: Int?,
        @field:FieldKey("renewUnitOfMeasurement")
        var renewUnitOfMeasurement: String?,
        @field:FieldKey("restriServiceType")
        var restriServiceType: String?,
        @field:FieldKey("saleChannels")
        var saleChannels: List<SaleChannel>?,
        @field:FieldKey("saleableAfter")
        var saleableAfter: String?,
        @field:FieldKey("saleableUntil")
        var saleableUntil: String?,
        @field:FieldKey("searchCode")
        var searchCode: String?,
        @field:FieldKey("servRestriNumber")
        var servRestriNumber: Int?,
        @field:FieldKey("slotManagement")
        var slotManagement: Int?,
        @field:FieldKey("startValidityCode")
        var startValidityCode: String?,
        @field:FieldKey("tariffs")
        var tariffs: List<Tariff>?,
        @field:FieldKey("usableAfter")
        var usableAfter: String?,
        @field:FieldKey("usableUntil")
        var usableUntil: String?,
        @field:FieldKey("userProfiles")
        var userProfiles: List<UserProfile>?,
        @field:FieldKey("validityCode")
        var validityCode: String?,
        @field:FieldKey("validityQuantity")
        var validityQuantity: Int?,
        @field:FieldKey("validityRangeEndDay")
        var validityRangeEndDay: String?,
        @field:FieldKey("validityRangeEndMonth")
        var validityRangeEndMonth: String?,
        @field:FieldKey("validityRangeStartDay")
        var validityRangeStartDay: String?,
        @field:FieldKey("validityRangeStartMonth")
        var validityRangeStartMonth: String?,
        @field:FieldKey("validityUnitOfMeasurement")
        var validityUnitOfMeasurement: String?,
        @field:FieldKey("versionNumber")
        var versionNumber: Int?,
        @field:FieldKey("versionReason")
        var versionReason: String?,
        @field:FieldKey("versionValidFrom")
        var versionValidFrom: String?,
        @field:FieldKey("versionValidTo")
        var versionValidTo: String?
    ) {
        // Free-form attribute triple in which value is always read as text, so a JSON number 5
        // arrives as "5". A JSON object or array under value makes Gson throw instead.
        data class ContractAdditionalAttri (
            @field:FieldKey("attriType")
            var attriType: String?,
            @field:FieldKey("code")
            var code: String?,
            @field:FieldKey("value")
            var value: String?
        )

        // Has the same three keys as TariffDescription but is a separate type. Nothing here picks
        // an entry by languageCode or rejects duplicate codes, so callers choose among all entries
        // the list holds.
        data class ContractDescription (
            @field:FieldKey("description")
            var description: String?,
            @field:FieldKey("fullDescription")
            var fullDescription: String?,
            @field:FieldKey("languageCode")
            var languageCode: String?
        )

        // startDate, endDate and date are independent strings, and nothing checks that the start
        // comes before the end. enabled can be null when the key is absent, which is distinct from
        // false.
        data class ContractUsagePeriod (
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

        // Pairs a device type with a sale channel, both kept as the plain strings from the JSON.
        data class SaleChannel (
            @field:FieldKey("deviceType")
            var deviceType: String?,
            @field:FieldKey("saleChannel")
            var saleChannel: String?
        )

        // Repeats the contractClass and contractType keys of the root object, but nothing ties the
        // two together, so the values here may differ from the root's. A contract version can hold
        // several tariffs, and each tariff can hold several versions.
        data class Tariff (
            @field:FieldKey("contractClass")
            var contractClass: String?,
            @field:FieldKey("contractType")
            var contractType: String?,
            @field:FieldKey("contractUserProfile")
            var contractUserProfile: String?,
            @field:FieldKey("priceCode")
            var priceCode: String?,
            @field:FieldKey("tariffCompanyId")
            var tariffCompanyId: Int?,
            @field:FieldKey("tariffId")
            var tariffId: Int?,
            @field:FieldKey("tariffProfiles")
            var tariffProfiles: List<TariffProfile>?,
            @field:FieldKey("tariffStatus")
            var tariffStatus: String?,
            @field:FieldKey("tariffType")
            var tariffType: String?,
            @field:FieldKey("tariffVersions")
            var tariffVersions: List<TariffVersion>?
        ) {
            // Wraps one code because the JSON array holds objects, each with a tProfileCode key,
            // rather than bare strings. Reading the codes therefore needs a map over the list, for
            // example tariffProfiles?.map { it.tProfileCode }.
            data class TariffProfile (
                @field:FieldKey("tProfileCode")
                var tProfileCode: String?
            )

            // Shares the version key names of ContractVersion but is its own type, so a helper
            // written for one cannot take the other. tariffData can be null or empty independently
            // of tariffVerStatus.
            data class TariffVersion (
                @field:FieldKey("tariffData")
                var tariffData: List<TariffData>?,
                @field:FieldKey("tariffVerStatus")
                var tariffVerStatus: String?,
                @field:FieldKey("versionNumber")
                var versionNumber: Int?,
                @field:FieldKey("versionReason")
                var versionReason: String?,
                @field:FieldKey("versionValidFrom")
                var versionValidFrom: String?,
                @field:FieldKey("versionValidTo")
                var versionValidTo: String?
            ) {
                /**
                 * startValue, endValue, value and volume follow the same integral rule as the
                 * other Int fields, so a fractional number fails the parse. The list is kept in
                 * JSON array order, not sorted by partOrder. Nothing checks that startValue is at
                 * most endValue.
                 */
                data class TariffData (
                    @field:FieldKey("algorithmName")
                    var algorithmName: String?,
                    @field:FieldKey("endValue")
                    var endValue: Int?,
                    @field:FieldKey("measurUnitType")
                    var measurUnitType: String?,
                    @field:FieldKey("partOrder")
                    var partOrder: Int?,
                    @field:FieldKey("startValue")
                    var startValue: Int?,
                    @field:FieldKey("tariffDescriptions")
                    var tariffDescriptions: List<TariffDescription>?,
                    @field:FieldKey("unitOfValue")
                    var unitOfValue: String?,
                    @field:FieldKey("value")
                    var value: Int?,
                    @field:FieldKey("volume")
                    var volume: Int?
                ) {
                    /**
                     * Has the same shape as ContractDescription but is nested under each tariff
                     * part, so a tariff part with no descriptions gives null or an empty list, not
                     * the contract's descriptions.
                     */
                    data class TariffDescription (
                        @field:FieldKey("description")
                        var description: String?,
                        @field:FieldKey("fullDescription")
                        var fullDescription: String?,
                        @field:FieldKey("languageCode")
                        var languageCode: String?
                    )
                }
            }
        }

        // Follows the same single-code wrapper pattern as TariffProfile, so callers map the list
        // to read the uProfileCode values.
        data class UserProfile (
            @field:FieldKey("uProfileCode")
            var uProfileCode: String?
        )
    }

    /**
     * Bound to the JSON key "_links". Gson reads only the three keys declared here and silently
     * ignores any other entries in that object.
     */
    data class Links (
        @field:FieldKey("additionalProp1")
        var additionalProp1: AdditionalProp1?,
        @field:FieldKey("additionalProp2")
        var additionalProp2: AdditionalProp2?,
        @field:FieldKey("additionalProp3")
        var additionalProp3: AdditionalProp3?
    ) {
        /**
         * Holds the fields of one link object as plain strings, except templated, which is a
         * Boolean?. href is not parsed or validated as a URL.
         */
        data class AdditionalProp1 (
            @field:FieldKey("deprecation")
            var deprecation: String?,
            @field:FieldKey("href")
            var href: String?,
            @field:FieldKey("hreflang")
            var hreflang: String?,
            @field:FieldKey("name")
            var name: String?,
            @field:FieldKey("profile")
            var profile: String?,
            @field:FieldKey("rel")
            var rel: String?,
            @field:FieldKey("templated")
            var templated: Boolean?,
            @field:FieldKey("title")
            var title: String?,
            @field:FieldKey("type")
            var type: String?
        )

        /**
         * Has exactly the same fields as AdditionalProp1 but is a distinct class. An
         * AdditionalProp1 and an AdditionalProp2 with equal values are therefore never equal under
         * ==, and a shared helper needs an overload or mapping for each of them.
         */
        data class AdditionalProp2 (
            @field:FieldKey("deprecation")
            var deprecation: String?,
            @field:FieldKey("href")
            var href: String?,
            @field:FieldKey("hreflang")
            var hreflang: String?,
            @field:FieldKey("name")
            var name: String?,
            @field:FieldKey("profile")
            var profile: String?,
            @field:FieldKey("rel")
            var rel: String?,
            @field:FieldKey("templated")
            var templated: Boolean?,
            @field:FieldKey("title")
            var title: String?,
            @field:FieldKey("type")
            var type: String?
        )

        /**
         * This is the third copy of the same link shape, so a change to the link keys has to be
         * made in all three classes or the three will parse differently.
         */
        data class AdditionalProp3 (
            @field:FieldKey("deprecation")
            var deprecation: String?,
            @field:FieldKey("href")
            var href: String?,
            @field:FieldKey("hreflang")
            var hreflang: String?,
            @field:FieldKey("name")
            var name: String?,
            @field:FieldKey("profile")
            var profile: String?,
            @field:FieldKey("rel")
            var rel: String?,
            @field:FieldKey("templated")
            var templated: Boolean?,
            @field:FieldKey("title")
            var title: String?,
            @field:FieldKey("type")
            var type: String?
        )
    }

    /**
     * Wraps a single nullable Int identifier read from vdaVariantId, with the same integral-number
     * rule as the other Int fields.
     */
    data class VariantOfDefAttri (
        @field:FieldKey("vdaVariantId")
        var vdaVariantId: Int?
    )

    /**
     * Wraps a single nullable Int identifier read from variantId. If the variantOfSaleChannel key
     * is absent, the whole wrapper on the root is null, not an instance with a null id.
     */
    data class VariantOfSaleChannel (
        @field:FieldKey("variantId")
        var variantId: Int?
    )
}
