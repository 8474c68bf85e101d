/*
 * Describes one page of order actions tied to mobile app versions, as a JSON body read with Gson.
 * The top-level type holds three optional parts: the embedded list of order records, the
 * response-level link set and the paging block. Each order record carries its own link set and a
 * list of parameter code/value pairs. Every property is nullable, so a key missing from the JSON,
 * or sent as null, leaves that property null, and readers must null-check each level before
 * reaching the records.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.dmn

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Every key is set through FieldKey, the import alias of Gson's SerializedName, so renaming a
 * Kotlin property does not change the JSON key it reads; each key here is spelled the same as its
 * property.
 */
data class OrdersActionOnMAVersionResponse(
    @FieldKey("_embedded")
    val embedded: Embedded? = null,
    @FieldKey("_links")
    val links: Links? = null,
    @FieldKey("page")
    val page: Page? = null
) {
    /**
     * The list allows null elements because a JSON array such as [{...}, null] gives a list of
     * size two whose second entry is null; code walking the list needs filterNotNull or a null
     * check per entry.
     */
    data class Embedded(
        @FieldKey("orderActionOnMAVersionGetList")
        val orderActionOnMAVersionGetList: List<OrderActionOnMAVersionGet?>? = null
    ) {
        /**
         * The links property here resolves to the Links class nested inside this class, not the
         * response-level Links, since Kotlin picks the innermost declaration of that name; both
         * have the same shape but are separate types. maVersionId and orderId are Int, so Gson
         * rejects a JSON number with a fraction or outside the Int range.
         */
        data class OrderActionOnMAVersionGet(
            @FieldKey("appliedFrom")
            val appliedFrom: String? = null,
            @FieldKey("_links")
            val links: Links? = null,
            @FieldKey("maVersionId")
            val maVersionId: Int? = null,
            @FieldKey("maVersionNumber")
            val maVersionNumber: String? = null,
            @FieldKey("mappCode")
            val mappCode: String? = null,
            @FieldKey("mobileAppId")
            val mobileAppId: Int? = null,
            @FieldKey("orderActionVerParams")
            val orderActionVerParams: List<OrderActionVerParam?>? = null,
            @FieldKey("orderCode")
            val orderCode: String? = null,
            @FieldKey("orderDesc")
            val orderDesc: String? = null,
            @FieldKey("orderId")
            val orderId: Int? = null,
            @FieldKey("orderStatus")
            val orderStatus: String? = null
        ) {
            /**
             * Holds at most three link objects under the fixed keys additionalProp1,
             * additionalProp2 and additionalProp3; Gson drops any other key in the JSON links
             * object, since no property matches it.
             */
            data class Links(
                @FieldKey("additionalProp1")
                val additionalProp1: AdditionalProp1? = null,
                @FieldKey("additionalProp2")
                val additionalProp2: AdditionalProp2? = null,
                @FieldKey("additionalProp3")
                val additionalProp3: AdditionalProp3? = null
            ) {
                /**
                 * Fields follow the HAL link object: href is the target and templated tells
                 * whether href is a URI template that must be expanded before use. All nine fields
                 * default to null, so Kotlin code can build it with no arguments.
                 */
                data class AdditionalProp1(
                    @FieldKey("deprecation")
                    val deprecation: String? = null,
                    @FieldKey("href")
                    val href: String? = null,
                    @FieldKey("hreflang")
                    val hreflang: String? = null,
                    @FieldKey("name")
                    val name: String? = null,
                    @FieldKey("profile")
                    val profile: String? = null,
                    @FieldKey("rel")
                    val rel: String? = null,
                    @FieldKey("templated")
                    val templated: Boolean? = null,
                    @FieldKey("title")
                    val title: String? = null,
                    @FieldKey("type")
                    val type: String? = null
                )

                /**
                 * Unlike AdditionalProp1 above, templated has no default here, so Kotlin code
                 * constructing this class must pass it, even as null; parsing still leaves it null
                 * when the key is absent.
                 */
                data class AdditionalProp2(
                    @FieldKey("deprecation")
                    val deprecation: String? = null,
                    @FieldKey("href")
                    val href: String? = null,
                    @FieldKey("hreflang")
                    val hreflang: String? = null,
                    @FieldKey("name")
                    val name: String? = null,
                    @FieldKey("profile")
                    val profile: String? = null,
                    @FieldKey("rel")
                    val rel: String? = null,
                    @FieldKey("templated")
                    val templated: Boolean?,
                    @FieldKey("title")
                    val title: String? = null,
                    @FieldKey("type")
                    val type: String? = null
                )

                /**
                 * Same shape and same constructor rule as AdditionalProp2: templated must be
                 * passed explicitly by Kotlin callers.
                 */
                data class AdditionalProp3(
                    @FieldKey("deprecation")
                    val deprecation: String? = null,
                    @FieldKey("href")
                    val href: String? = null,
                    @FieldKey("hreflang")
                    val hreflang: String? = null,
                    @FieldKey("name")
                    val name: String? = null,
                    @FieldKey("profile")
                    val profile: String? = null,
                    @FieldKey("rel")
                    val rel: String? = null,
                    @FieldKey("templated")
                    val templated: Boolean?,
                    @FieldKey("title")
                    val title: String? = null,
                    @FieldKey("type")
                    val type: String? = null
                )
            }

            /**
             * Both parts are strings, so Gson turns a JSON number or boolean value into its text,
             * and any lookup by paramCode is a plain string comparison.
             */
            data class OrderActionVerParam(
                @FieldKey("paramCode")
                val paramCode: String? = null,
                @FieldKey("paramValue")
                val paramValue: String? = null
            )
        }
    }

    /**
     * Response-level link set, a separate type from the per-order Links; here AdditionalProp1 and
     * AdditionalProp2 have no default for templated while AdditionalProp3 has one.
     */
    data class Links(
        @FieldKey("additionalProp1")
        val additionalProp1: AdditionalProp1? = null,
        @FieldKey("additionalProp2")
        val additionalProp2: AdditionalProp2? = null,
        @FieldKey("additionalProp3")
        val additionalProp3: AdditionalProp3? = null
    ) {
        /**
         * Kotlin callers must supply templated; the other eight fields default to null.
         */
        data class AdditionalProp1(
            @FieldKey("deprecation")
            val deprecation: String? = null,
            @FieldKey("href")
            val href: String? = null,
            @FieldKey("hreflang")
            val hreflang: String? = null,
            @FieldKey("name")
            val name: String? = null,
            @FieldKey("profile")
            val profile: String? = null,
            @FieldKey("rel")
            val rel: String? = null,
            @FieldKey("templated")
            val templated: Boolean?,
            @FieldKey("title")
            val title: String? = null,
            @FieldKey("type")
            val type: String? = null
        )

        /**
         * Same rule as AdditionalProp1 in this block: templated is a required constructor
         * argument.
         */
        data class AdditionalProp2(
            @FieldKey("deprecation")
            val deprecation: String? = null,
            @FieldKey("href")
            val href: String? = null,
            @FieldKey("hreflang")
            val hreflang: String? = null,
            @FieldKey("name")
            val name: String? = null,
            @FieldKey("profile")
            val profile: String? = null,
            @FieldKey("rel")
            val rel: String? = null,
            @FieldKey("templated")
            val templated: Boolean?,
            @FieldKey("title")
            val title: String? = null,
            @FieldKey("type")
            val type: String? = null
        )

        /**
         * All nine fields default to null here, so this one can be built with no arguments.
         */
        data class AdditionalProp3(
            @FieldKey("deprecation")
            val deprecation: String? = null,
            @FieldKey("href")
            val href: String? = null,
            @FieldKey("hreflang")
            val hreflang: String? = null,
            @FieldKey("name")
            val name: String? = null,
            @FieldKey("profile")
            val profile: String? = null,
            @FieldKey("rel")
            val rel: String? = null,
            @FieldKey("templated")
            val templated: Boolean? = null,
            @FieldKey("title")
            val title: String? = null,
            @FieldKey("type")
            val type: String? = null
        )
    }

    /**
     * Values are taken from the JSON unchecked; nothing here relates totalPages to totalElements
     * and size, so a caller deciding whether more pages exist must compare number with totalPages
     * itself.
     */
    data class Page(
        @FieldKey("number")
        val number: Int? = null,
        @FieldKey("size")
        val size: Int? = null,
        @FieldKey("totalElements")
        val totalElements: Int? = null,
        @FieldKey("totalPages")
        val totalPages: Int? = null
    )
}
