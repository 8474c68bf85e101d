package pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.dmn

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a response missing "_embedded", "_links" or "page" still
 * builds, and callers must null-check each part. SerializedName maps the underscore-prefixed JSON keys
 * to plain Kotlin names.
 */
data class OrdersActionOnMAVersionResponse(
    @SerializedName("_embedded")
    val embedded: Embedded? = null,
    @SerializedName("_links")
    val links: Links? = null,
    @SerializedName("page")
    val page: Page? = null
) {
    /**
     * The list and each of its entries are nullable. Callers must handle a missing list, an empty
     * list and null elements separately.
     */
    data class Embedded(
        @SerializedName("orderActionOnMAVersionGetList")
        val orderActionOnMAVersionGetList: List<OrderActionOnMAVersionGet?>? = null
    ) {
        /**
         * One order entry tied to a mobile app version. appliedFrom stays a raw string, so any
         * date handling is left to the caller. The ids are Int while maVersionNumber and the codes
         * are strings.
         */
        data class OrderActionOnMAVersionGet(
            @SerializedName("appliedFrom")
            val appliedFrom: String? = null,
            @SerializedName("_links")
            val links: Links? = null,
            @SerializedName("maVersionId")
            val maVersionId: Int? = null,
            @SerializedName("maVersionNumber")
            val maVersionNumber: String? = null,
            @SerializedName("mappCode")
            val mappCode: String? = null,
            @SerializedName("mobileAppId")
            val mobileAppId: Int? = null,
            @SerializedName("orderActionVerParams")
            val orderActionVerParams: List<OrderActionVerParam?>? = null,
            @SerializedName("orderCode")
            val orderCode: String? = null,
            @SerializedName("orderDesc")
            val orderDesc: String? = null,
            @SerializedName("orderId")
            val orderId: Int? = null,
            @SerializedName("orderStatus")
            val orderStatus: String? = null
        ) {
            /**
             * These link types are nested separately from the top-level Links. Despite identical
             * fields, the two sets are distinct classes and cannot be assigned to each other.
             */
            data class Links(
                @SerializedName("additionalProp1")
                val additionalProp1: AdditionalProp1? = null,
                @SerializedName("additionalProp2")
                val additionalProp2: AdditionalProp2? = null,
                @SerializedName("additionalProp3")
                val additionalProp3: AdditionalProp3? = null
            ) {
                /**
                 * templated is Boolean? so that an absent flag (null) stays distinguishable from
                 * an explicit false.
                 */
                data class AdditionalProp1(
                    @SerializedName("deprecation")
                    val deprecation: String? = null,
                    @SerializedName("href")
                    val href: String? = null,
                    @SerializedName("hreflang")
                    val hreflang: String? = null,
                    @SerializedName("name")
                    val name: String? = null,
                    @SerializedName("profile")
                    val profile: String? = null,
                    @SerializedName("rel")
                    val rel: String? = null,
                    @SerializedName("templated")
                    val templated: Boolean? = null,
                    @SerializedName("title")
                    val title: String? = null,
                    @SerializedName("type")
                    val type: String? = null
                )

                data class AdditionalProp2(
                    @SerializedName("deprecation")
                    val deprecation: String? = null,
                    @SerializedName("href")
                    val href: String? = null,
                    @SerializedName("hreflang")
                    val hreflang: String? = null,
                    @SerializedName("name")
                    val name: String? = null,
                    @SerializedName("profile")
                    val profile: String? = null,
                    @SerializedName("rel")
                    val rel: String? = null,
                    @SerializedName("templated")
                    val templated: Boolean?,
                    @SerializedName("title")
                    val title: String? = null,
                    @SerializedName("type")
                    val type: String? = null
                )

                data class AdditionalProp3(
                    @SerializedName("deprecation")
                    val deprecation: String? = null,
                    @SerializedName("href")
                    val href: String? = null,
                    @SerializedName("hreflang")
                    val hreflang: String? = null,
                    @SerializedName("name")
                    val name: String? = null,
                    @SerializedName("profile")
                    val profile: String? = null,
                    @SerializedName("rel")
                    val rel: String? = null,
                    @SerializedName("templated")
                    val templated: Boolean?,
                    @SerializedName("title")
                    val title: String? = null,
                    @SerializedName("type")
                    val type: String? = null
                )
            }

            /**
             * A code/value pair, both kept as strings. Because the pairs arrive as a list,
             * repeated paramCode values are kept as separate entries rather than merged.
             */
            data class OrderActionVerParam(
                @SerializedName("paramCode")
                val paramCode: String? = null,
                @SerializedName("paramValue")
                val paramValue: String? = null
            )
        }
    }

    /**
     * These are the response-level links, separate from the per-order links in Embedded.
     */
    data class Links(
        @SerializedName("additionalProp1")
        val additionalProp1: AdditionalProp1? = null,
        @SerializedName("additionalProp2")
        val additionalProp2: AdditionalProp2? = null,
        @SerializedName("additionalProp3")
        val additionalProp3: AdditionalProp3? = null
    ) {
        data class AdditionalProp1(
            @SerializedName("deprecation")
            val deprecation: String? = null,
            @SerializedName("href")
            val href: String? = null,
            @SerializedName("hreflang")
            val hreflang: String? = null,
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("profile")
            val profile: String? = null,
            @SerializedName("rel")
            val rel: String? = null,
            @SerializedName("templated")
            val templated: Boolean?,
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("type")
            val type: String? = null
        )

        data class AdditionalProp2(
            @SerializedName("deprecation")
            val deprecation: String? = null,
            @SerializedName("href")
            val href: String? = null,
            @SerializedName("hreflang")
            val hreflang: String? = null,
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("profile")
            val profile: String? = null,
            @SerializedName("rel")
            val rel: String? = null,
            @SerializedName("templated")
            val templated: Boolean?,
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("type")
            val type: String? = null
        )

        data class AdditionalProp3(
            @SerializedName("deprecation")
            val deprecation: String? = null,
            @SerializedName("href")
            val href: String? = null,
            @SerializedName("hreflang")
            val hreflang: String? = null,
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("profile")
            val profile: String? = null,
            @SerializedName("rel")
            val rel: String? = null,
            @SerializedName("templated")
            val templated: Boolean? = null,
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("type")
            val type: String? = null
        )
    }

    /**
     * Paging figures are copied as sent and never computed or cross-checked here. For example,
     * size 20 with totalElements 45 would normally come with totalPages 3, but nothing enforces
     * that. Any field may be null.
     */
    data class Page(
        @SerializedName("number")
        val number: Int? = null,
        @SerializedName("size")
        val size: Int? = null,
        @SerializedName("totalElements")
        val totalElements: Int? = null,
        @SerializedName("totalPages")
        val totalPages: Int? = null
    )
}
