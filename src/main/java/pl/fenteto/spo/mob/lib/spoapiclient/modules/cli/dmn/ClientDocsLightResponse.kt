/*
 * Data classes here mirror a paged JSON response listing client documents, so Gson can bind it in
 * one pass from the root class through embedded items, links and page data. The import alias
 * FieldKey is Gson's SerializedName, so each property binds to exactly the JSON key quoted beside
 * it, whatever the property is called. Every property is nullable, and a key absent from the JSON
 * leaves that property null, so callers must null-check at each level. Nothing here parses dates,
 * follows links or pages; values are kept as the server sent them.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Root of the response: item list, response-level links and paging metadata are siblings, and any
 * of the three can be null independently, for example when the server omits the embedded block on
 * an empty page.
 */
data class ClientDocsLightResponse(
    @FieldKey("_embedded")
    val embedded: Embedded?,
    @FieldKey("_links")
    val links: Links?,
    @FieldKey("page")
    val page: Page?
) {
    /**
     * Both the list and each element in it are nullable, so iterating code must handle a null list
     * and null entries, such as a JSON null inside the array.
     */
    data class Embedded(
        @FieldKey("sPOClientDocLightResourceList")
        val sPOClientDocLightResourceList: List<SPOClientDocLightResource?>?
    ) {
        /**
         * One document entry. Ids are Int, so a JSON number outside Int range makes Gson fail the
         * whole parse rather than wrap. Date fields stay raw strings and are never parsed here;
         * comparing them needs explicit parsing by the caller.
         */
        data class SPOClientDocLightResource(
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
             * Inside the document entry, the name Links resolves to this nested type, not to the
             * response-level ClientDocsLightResponse.Links. The two share a shape but are distinct
             * types and cannot be assigned to each other.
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
                 * Describes one link object. Because of the annotation, it binds only when the
                 * JSON key is literally additionalProp1; link keys with other names are skipped by
                 * Gson without error.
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
                 * Same fields as AdditionalProp1 but a separate type, so code reading one property
                 * cannot reuse a value typed for another without copying the fields.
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
                 * Third per-document link slot, identical in shape; it binds only from a key
                 * spelled additionalProp3.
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
    }

    /**
     * Response-level links, parallel to the per-document Links type but separate from it. The same
     * literal-key rule applies, so a key not named exactly additionalProp1, additionalProp2 or
     * additionalProp3 is ignored.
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
         * Link fields here are plain strings plus a nullable templated flag; an href is stored as
         * given and is not expanded or validated.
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
         * Second response-level link slot, separate in type from the document-level
         * AdditionalProp2.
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
         * Third response-level link slot; each of the three slots can be null on its own.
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

    /**
     * Paging values are taken as sent and not checked against each other. For example, number 2
     * with totalPages 2 is kept as is, so deciding whether more pages remain is left to the
     * caller.
     */
    data class Page(
        @FieldKey("number")
        val number: Int?,
        @FieldKey("size")
        val size: Int?,
        @FieldKey("totalElements")
        val totalElements: Int?,
        @FieldKey("totalPages")
        val totalPages: Int?
    )
}
