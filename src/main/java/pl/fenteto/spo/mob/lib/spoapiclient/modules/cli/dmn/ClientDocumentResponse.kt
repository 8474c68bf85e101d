package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so readers must handle null for any key before use. Dates are kept as
 * plain strings with no format checked here. Data-class equality compares all fields, including
 * the nested links.
 */
data class ClientDocumentResponse(
    @SerializedName("applicationCode")
    val applicationCode: String?,
    @SerializedName("applicationId")
    val applicationId: Int?,
    @SerializedName("clientAccountId")
    val clientAccountId: Int?,
    @SerializedName("clientDataId")
    val clientDataId: Int?,
    @SerializedName("clientId")
    val clientId: Int?,
    @SerializedName("dateValidFrom")
    val dateValidFrom: String?,
    @SerializedName("dateValidTo")
    val dateValidTo: String?,
    @SerializedName("docDMSId")
    val docDMSId: String?,
    @SerializedName("docMimeType")
    val docMimeType: String?,
    @SerializedName("document")
    val document: List<String>?,
    @SerializedName("documentDesc")
    val documentDesc: String?,
    @SerializedName("documentId")
    val documentId: Int?,
    @SerializedName("documentIssue")
    val documentIssue: String?,
    @SerializedName("documentIssuer")
    val documentIssuer: String?,
    @SerializedName("documentNumber")
    val documentNumber: String?,
    @SerializedName("documentStatus")
    val documentStatus: String?,
    @SerializedName("documentType")
    val documentType: String?,
    @SerializedName("insertDate")
    val insertDate: String?,
    @SerializedName("kindOfDoc")
    val kindOfDoc: String?,
    @SerializedName("_links")
    val links: Links?
) {
    /**
     * Bound to the JSON key "_links", while the Kotlin name drops the underscore. Only the three
     * keys additionalProp1 to additionalProp3 are declared here.
     */
    data class Links(
        @SerializedName("additionalProp1")
        val additionalProp1: AdditionalProp1?,
        @SerializedName("additionalProp2")
        val additionalProp2: AdditionalProp2?,
        @SerializedName("additionalProp3")
        val additionalProp3: AdditionalProp3?
    ) {
        /**
         * AdditionalProp1, AdditionalProp2 and AdditionalProp3 declare the same fields but are
         * separate types, so an edit to one is not carried to the others, and a value of one
         * cannot be passed where another is expected.
         */
        data class AdditionalProp1(
            @SerializedName("deprecation")
            val deprecation: String?,
            @SerializedName("href")
            val href: String?,
            @SerializedName("hreflang")
            val hreflang: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("profile")
            val profile: String?,
            @SerializedName("rel")
            val rel: String?,
            @SerializedName("templated")
            val templated: Boolean?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("type")
            val type: String?
        )

        data class AdditionalProp2(
            @SerializedName("deprecation")
            val deprecation: String?,
            @SerializedName("href")
            val href: String?,
            @SerializedName("hreflang")
            val hreflang: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("profile")
            val profile: String?,
            @SerializedName("rel")
            val rel: String?,
            @SerializedName("templated")
            val templated: Boolean?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("type")
            val type: String?
        )

        data class AdditionalProp3(
            @SerializedName("deprecation")
            val deprecation: String?,
            @SerializedName("href")
            val href: String?,
            @SerializedName("hreflang")
            val hreflang: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("profile")
            val profile: String?,
            @SerializedName("rel")
            val rel: String?,
            @SerializedName("templated")
            val templated: Boolean?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("type")
            val type: String?
        )
    }
}
