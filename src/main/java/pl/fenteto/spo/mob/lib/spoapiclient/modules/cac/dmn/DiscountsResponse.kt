/*
 * Models a paged list of discounts for Gson deserialization. Each property carries SerializedName
 * under the alias FieldKey, and the @field: target puts that annotation on the backing field,
 * which Gson reads by reflection. This lets JSON keys such as _embedded and _links map onto legal
 * Kotlin names. The root holds the embedded discount list, the list-level navigation links and the
 * page data, and each discount carries its client reference and its own self link. Every property
 * is a nullable var, so a key missing from the JSON leaves that property null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Root of the response. Any of its three parts may be null, so callers must check before reading
 * the discounts or the page.
 */
data class DiscountsResponse(
        @field:FieldKey("_embedded")
        var embedded: Embedded?,
        @field:FieldKey("_links")
        var links: Links?,
        @field:FieldKey("page")
        var page: Page?
) {
    /**
     * An empty result can arrive as an empty list, or as null when the sPODiscountList key is
     * absent.
     */
    data class Embedded(
            @field:FieldKey("sPODiscountList")
            var sPODiscountList: List<SPODiscount>?
    ) {
        /**
         * One discount entry. The dates confirmationDate, validFrom and validTo stay raw strings,
         * and nothing here parses or checks them.
         */
        data class SPODiscount(
                @field:FieldKey("caRefClient")
                var caRefClient: CaRefClient?,
                @field:FieldKey("confOperatorIdentifier")
                var confOperatorIdentifier: String?,
                @field:FieldKey("confirmationDate")
                var confirmationDate: String?,
                @field:FieldKey("disCompanyId")
                var disCompanyId: Int?,
                @field:FieldKey("discountId")
                var discountId: Int?,
                @field:FieldKey("discountPriority")
                var discountPriority: Int?,
                @field:FieldKey("discountStatus")
                var discountStatus: String?,
                @field:FieldKey("isConfirmed")
                var isConfirmed: Boolean?,
                @field:FieldKey("_links")
                var links: Links?,
                @field:FieldKey("numberOfDoc")
                var numberOfDoc: String?,
                @field:FieldKey("tariffProfile")
                var tariffProfile: String?,
                @field:FieldKey("tariffProfileId")
                var tariffProfileId: Int?,
                @field:FieldKey("validFrom")
                var validFrom: String?,
                @field:FieldKey("validTo")
                var validTo: String?
        ) {
            data class CaRefClient(
                    @field:FieldKey("clientId")
                    var clientId: Int?,
                    @field:FieldKey("clientType")
                    var clientType: String?,
                    @field:FieldKey("clientUID")
                    var clientUID: String?
            )

            /**
             * Shares its name with the outer Links but is a separate type: it holds only a self
             * link, and its Self has no templated flag.
             */
            data class Links(
                    @field:FieldKey("self")
                    var self: Self?
            ) {
                data class Self(
                        @field:FieldKey("href")
                        var href: String?
                )
            }
        }
    }

    /**
     * Navigation links for the whole list. Each of the five is null whenever its key is missing
     * from the JSON.
     */
    data class Links(
            @field:FieldKey("first")
            var first: First?,
            @field:FieldKey("last")
            var last: Last?,
            @field:FieldKey("next")
            var next: Next?,
            @field:FieldKey("previous")
            var previous: Previous?,
            @field:FieldKey("self")
            var self: Self?
    ) {
        /**
         * First, Last, Next, Previous and Self have the same two fields but are distinct types, so
         * one cannot be passed where another is expected.
         */
        data class First(
                @field:FieldKey("href")
                var href: String?,
                @field:FieldKey("templated")
                var templated: Boolean?
        )

        data class Last(
                @field:FieldKey("href")
                var href: String?,
                @field:FieldKey("templated")
                var templated: Boolean?
        )

        data class Next(
                @field:FieldKey("href")
                var href: String?,
                @field:FieldKey("templated")
                var templated: Boolean?
        )

        data class Previous(
                @field:FieldKey("href")
                var href: String?,
                @field:FieldKey("templated")
                var templated: Boolean?
        )

        data class Self(
                @field:FieldKey("href")
                var href: String?,
                @field:FieldKey("templated")
                var templated: Boolean?
    )
    }
}
