package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName

/**
 * Every property in this tree is nullable, so each field may be absent and must be checked before
 * use. Leading-underscore keys are mapped to plain property names through SerializedName.
 */
data class ClientDocsLightResponse(
    @SerializedName("_embedded")
    val embedded: Embedded?,
    @SerializedName("_links")
    val links: Links?,
    @SerializedName("page")
    val page: Page?
) {
    /**
     * Both the list and each of its elements are nullable. Callers must handle a missing list, an
     * empty one, and null entries inside it.
     */
    data class Embedded(
        @SerializedName("sPOClientDocLightResourceList")
        val sPOClientDocLightResourceList: List<SPOClientDocLightResource?>?
    ) {
        /**
         * The links property here resolves to the nested Links type declared inside this class,
         * not the top-level Links of the response. The two share names and fields but are distinct
         * types, so a value of one cannot be passed where the other is expected. Dates stay raw
         * strings and no format is checked here.
         */
        data class SPOClientDocLightResource(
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
             * Only the three keys named additionalProp1 to additionalProp3 are bound. A link
             * stored under any other key name has no property here.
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
                 * AdditionalProp1, AdditionalProp2 and AdditionalProp3 have identical fields but
                 * are separate data classes. Instances of two of them are never equal, even with
                 * the same values.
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
    }

    /**
     * This is the response-level links object, separate from the per-document Links nested in
     * SPOClientDocLightResource. It is bound to the same three fixed key names.
     */
    data class Links(
        @SerializedName("additionalProp1")
        val additionalProp1: AdditionalProp1?,
        @SerializedName("additionalProp2")
        val additionalProp2: AdditionalProp2?,
        @SerializedName("additionalProp3")
        val additionalProp3: AdditionalProp3?
    ) {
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

    /**
     * These paging values are taken as given. Nothing here checks that they agree with each other
     * or with the size of the embedded list.
     */
    data class Page(
        @SerializedName("number")
        val number: Int?,
        @SerializedName("size")
        val size: Int?,
        @SerializedName("totalElements")
        val totalElements: Int?,
        @SerializedName("totalPages")
        val totalPages: Int?
    )
}
