package pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn

import com.google.gson.annotations.SerializedName

/**
 * Each key in SerializedName is the wire name, so a property can be renamed without changing the
 * payload, but not the annotation. Every field is nullable, and times and prices stay as unparsed
 * strings, so callers must handle null and do their own parsing.
 */
data class ProductForBasketResponse(
    @SerializedName("clientProfileCode") val clientProfileCode: String?,
    @SerializedName("codedPGID") val codedPGID: String?,
    @SerializedName("deviceSeries") val deviceSeries: String?,
    @SerializedName("deviceType") val deviceType: String?,
    @SerializedName("distributorCode") val distributorCode: String?,
    @SerializedName("placeNumber") val placeNumber: String?,
    @SerializedName("pqrCode") val pqrCode: String?,
    @SerializedName("priceCode") val priceCode: String?,
    @SerializedName("productClass") val productClass: String?,
    @SerializedName("productDescription") val productDescription: String?,
    @SerializedName("productEventEndTime") val productEventEndTime: String?,
    @SerializedName("productEventStartTime") val productEventStartTime: String?,
    @SerializedName("productSubclass") val productSubclass: String?,
    @SerializedName("productType") val productType: String?,
    @SerializedName("promotionCode") val promotionCode: String?,
    @SerializedName("saleableFrom") val saleableFrom: String?,
    @SerializedName("saleableTo") val saleableTo: String?,
    @SerializedName("saleItemId") val saleItemId: String?,
    @SerializedName("salePrice") val salePrice: String?,
    @SerializedName("operationResourceGid") val operationResourceGid: String?,
    @SerializedName("tariffCode") val tariffCode: String?,
    @SerializedName("tariffPrice") val tariffPrice: String?,
    @SerializedName("usableFrom") val usableFrom: String?,
    @SerializedName("usableTo") val usableTo: String?,
    @SerializedName("activeFrom") val activeFrom: String?,
    @SerializedName("additionalParameters") val additionalParameters: List<AdditionalParameters>?,
    @SerializedName("productTypeDetails") val productTypeDetails: ProductTypeDetails?,
    @SerializedName("clientIdForProductResource") val clientIdForProductResource: ClientIdForProductResource?,
    @SerializedName("pDefinitionSourceCode") val pDefinitionSourceCode: String?,
    @SerializedName("links") val links: List<Links>?
) {
    // One code/value pair. A list may repeat a code, since nothing here enforces uniqueness.
    data class AdditionalParameters(
        @SerializedName("parameterCode") val parameterCode: String?,
        @SerializedName("parameterValue") val parameterValue: String?
    )

    // Validity bounds are strings, like the outer usable and saleable times, and are not compared
    // here.
    data class ProductTypeDetails(
        @SerializedName("destinationCode") val destinationCode: String?,
        @SerializedName("destinationType") val destinationType: String?,
        @SerializedName("validOnLines") val validOnLines: String?,
        @SerializedName("validOnRides") val validOnRides: String?,
        @SerializedName("validOnTariffAreas") val validOnTariffAreas: String?,
        @SerializedName("validTo") val validTo: String?,
        @SerializedName("vehicleIdentifier") val vehicleIdentifier: String?,
        @SerializedName("validFrom") val validFrom: String?
    )

    // The numeric ids are Int?, not Long, so values above Int.MAX_VALUE cannot be held.
    data class ClientIdForProductResource(
        @SerializedName("cardNumber") val cardNumber: String?,
        @SerializedName("cardType") val cardType: String?,
        @SerializedName("cardUID") val cardUID: String?,
        @SerializedName("clientAccountId") val clientAccountId: Int?,
        @SerializedName("clientId") val clientId: Int?,
        @SerializedName("clientIdId") val clientIdId: Int?,
        @SerializedName("clientIdIdentifier") val clientIdIdentifier: String?,
        @SerializedName("clientIdToken") val clientIdToken: String?,
        @SerializedName("clientIdType") val clientIdType: String?
    )

    // These fields follow a hypermedia link object. When templated is true, href is a URI template
    // that must be expanded before use.
    data class Links(
        @SerializedName("href") val href: String?,
        @SerializedName("hreflang") val hreflang: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("deprecation") val deprecation: String?,
        @SerializedName("profile") val profile: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("templated") val templated: Boolean?,
        @SerializedName("rel") val rel: String?
    )
}
