/*
 * Maps a product-for-basket JSON response onto Kotlin objects for Gson. The top-level class holds
 * the product's scalar fields and nests four data classes: parameter pairs, product type details,
 * the client identifier resource and links. Each FieldKey is an import alias for Gson's
 * SerializedName and fixes the JSON key, so renaming a Kotlin property leaves the wire format
 * unchanged. Every property is nullable, so a missing key yields null and callers must null-check.
 * Nothing is parsed or validated here: dates, times and prices stay raw strings.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * The data class equals, hashCode and copy cover all 30 properties, so two responses differing
 * only in a nested list or link count as unequal.
 */
data class ProductForBasketResponse(
    @FieldKey("clientProfileCode") val clientProfileCode: String?,
    @FieldKey("codedPGID") val codedPGID: String?,
    @FieldKey("deviceSeries") val deviceSeries: String?,
    @FieldKey("deviceType") val deviceType: String?,
    @FieldKey("distributorCode") val distributorCode: String?,
    @FieldKey("placeNumber") val placeNumber: String?,
    @FieldKey("pqrCode") val pqrCode: String?,
    @FieldKey("priceCode") val priceCode: String?,
    @FieldKey("productClass") val productClass: String?,
    @FieldKey("productDescription") val productDescription: String?,
    @FieldKey("productEventEndTime") val productEventEndTime: String?,
    @FieldKey("productEventStartTime") val productEventStartTime: String?,
    @FieldKey("productSubclass") val productSubclass: String?,
    @FieldKey("productType") val productType: String?,
    @FieldKey("promotionCode") val promotionCode: String?,
    @FieldKey("saleableFrom") val saleableFrom: String?,
    @FieldKey("saleableTo") val saleableTo: String?,
    @FieldKey("saleItemId") val saleItemId: String?,
    @FieldKey("salePrice") val salePrice: String?,
    @FieldKey("operationResourceGid") val operationResourceGid: String?,
    @FieldKey("tariffCode") val tariffCode: String?,
    @FieldKey("tariffPrice") val tariffPrice: String?,
    @FieldKey("usableFrom") val usableFrom: String?,
    @FieldKey("usableTo") val usableTo: String?,
    @FieldKey("activeFrom") val activeFrom: String?,
    @FieldKey("additionalParameters") val additionalParameters: List<AdditionalParameters>?,
    @FieldKey("productTypeDetails") val productTypeDetails: ProductTypeDetails?,
    @FieldKey("clientIdForProductResource") val clientIdForProductResource: ClientIdForProductResource?,
    @FieldKey("pDefinitionSourceCode") val pDefinitionSourceCode: String?,
    @FieldKey("links") val links: List<Links>?
) {
    // Holds one element of the additionalParameters array; nothing checks that codes are unique,
    // so duplicate codes in the JSON stay separate list items.
    data class AdditionalParameters(
        @FieldKey("parameterCode") val parameterCode: String?,
        @FieldKey("parameterValue") val parameterValue: String?
    )

    // The validOn fields are single strings, not lists, so any multi-value content stays as sent
    // and must be split by whoever reads it.
    data class ProductTypeDetails(
        @FieldKey("destinationCode") val destinationCode: String?,
        @FieldKey("destinationType") val destinationType: String?,
        @FieldKey("validOnLines") val validOnLines: String?,
        @FieldKey("validOnRides") val validOnRides: String?,
        @FieldKey("validOnTariffAreas") val validOnTariffAreas: String?,
        @FieldKey("validTo") val validTo: String?,
        @FieldKey("vehicleIdentifier") val vehicleIdentifier: String?,
        @FieldKey("validFrom") val validFrom: String?
    )

    // For clientAccountId, clientId and clientIdId, a non-numeric JSON value or a number outside
    // Int range makes Gson throw during parsing instead of giving null.
    data class ClientIdForProductResource(
        @FieldKey("cardNumber") val cardNumber: String?,
        @FieldKey("cardType") val cardType: String?,
        @FieldKey("cardUID") val cardUID: String?,
        @FieldKey("clientAccountId") val clientAccountId: Int?,
        @FieldKey("clientId") val clientId: Int?,
        @FieldKey("clientIdId") val clientIdId: Int?,
        @FieldKey("clientIdIdentifier") val clientIdIdentifier: String?,
        @FieldKey("clientIdToken") val clientIdToken: String?,
        @FieldKey("clientIdType") val clientIdType: String?
    )

    // Holds one element of the links array; templated is a nullable Boolean, so a missing key
    // gives null, not false.
    data class Links(
        @FieldKey("href") val href: String?,
        @FieldKey("hreflang") val hreflang: String?,
        @FieldKey("title") val title: String?,
        @FieldKey("type") val type: String?,
        @FieldKey("deprecation") val deprecation: String?,
        @FieldKey("profile") val profile: String?,
        @FieldKey("name") val name: String?,
        @FieldKey("templated") val templated: Boolean?,
        @FieldKey("rel") val rel: String?
    )
}
