/*
 * Declares the data shapes that Gson fills from a client-document JSON response, with no logic of
 * its own. The top-level class holds the document's identifiers, dates, status and type as
 * nullable fields. Its `_links` object becomes a chain of nested classes: `Links`, then one of
 * three link classes that all have the same fields. Every field is nullable, so a key missing from
 * the JSON leaves that property null rather than failing.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * FieldKey is an import alias for Gson's SerializedName, so each annotation names the exact JSON
 * key. Renaming a Kotlin property is therefore safe, but changing the string breaks the mapping.
 * Dates arrive as raw strings and are not parsed here. The `links` property is read from the key
 * `_links`.
 */
data class ClientDocumentResponse(
    @FieldKey("applicationCode")
    val applicationCode: String?,
    @FieldKey("applicationId")
    val applicationId: Int?,
    @FieldKey("clientAccountId")
    val clientAccountId: Int?,
    @FieldKey("clientDataId")
    val clientDataId: Int?,
    @FieldKey("clientId")
    val clientId: Int?,
    @FieldKey("dateValidFrom")
    val dateValidFrom: String?,
    @FieldKey("dateValidTo")
    val dateValidTo: String?,
    @FieldKey("docDMSId")
    val docDMSId: String?,
    @FieldKey("docMimeType")
    val docMimeType: String?,
    @FieldKey("document")
    val document: List<String>?,
    @FieldKey("documentDesc")
    val documentDesc: String?,
    @FieldKey("documentId")
    val documentId: Int?,
    @FieldKey("documentIssue")
    val documentIssue: String?,
    @FieldKey("documentIssuer")
    val documentIssuer: String?,
    @FieldKey("documentNumber")
    val documentNumber: String?,
    @FieldKey("documentStatus")
    val documentStatus: String?,
    @FieldKey("documentType")
    val documentType: String?,
    @FieldKey("insertDate")
    val insertDate: String?,
    @FieldKey("kindOfDoc")
    val kindOfDoc: String?,
    @FieldKey("_links")
    val links: Links?
) {
    /**
     * Only the three listed keys are read, because Gson skips JSON keys that match no field. Any
     * other entry under `_links` is dropped silently.
     */
    data class Links(
        @FieldKey("additionalProp1")
        val additionalProp1: AdditionalProp1?,
        @FieldKey("additionalProp2")
        val additionalProp2: AdditionalProp2?,
        @FieldKey("additionalProp3")
        val additionalProp3: AdditionalProp3?
    ) {
        /**
         * Describes one link object. Only `templated` is a Boolean, and every other attribute is
         * kept as a plain string.
         */
        data class AdditionalProp1(
            @FieldKey("deprecation")
            val deprecation: String?,
            @FieldKey("href")
            val href: String?,
            @FieldKey("hreflang")
            val hreflang: String?,
            @FieldKey("name")
            val name: String?,
            @FieldKey("profile")
            val profile: String?,
            @FieldKey("rel")
            val rel: String?,
            @FieldKey("templated")
            val templated: Boolean?,
            @FieldKey("title")
            val title: String?,
            @FieldKey("type")
            val type: String?
        )

        /**
         * Has the same fields as AdditionalProp1 but is a separate type. Data-class equality
         * therefore never matches across the two classes, even when every value is equal.
         */
        data class AdditionalProp2(
            @FieldKey("deprecation")
            val deprecation: String?,
            @FieldKey("href")
            val href: String?,
            @FieldKey("hreflang")
            val hreflang: String?,
            @FieldKey("name")
            val name: String?,
            @FieldKey("profile")
            val profile: String?,
            @FieldKey("rel")
            val rel: String?,
            @FieldKey("templated")
            val templated: Boolean?,
            @FieldKey("title")
            val title: String?,
            @FieldKey("type")
            val type: String?
        )

        /**
         * A third copy of the same shape. A field added to one link class must be added to the
         * other two separately.
         */
        data class AdditionalProp3(
            @FieldKey("deprecation")
            val deprecation: String?,
            @FieldKey("href")
            val href: String?,
            @FieldKey("hreflang")
            val hreflang: String?,
            @FieldKey("name")
            val name: String?,
            @FieldKey("profile")
            val profile: String?,
            @FieldKey("rel")
            val rel: String?,
            @FieldKey("templated")
            val templated: Boolean?,
            @FieldKey("title")
            val title: String?,
            @FieldKey("type")
            val type: String?
        )
    }
}
