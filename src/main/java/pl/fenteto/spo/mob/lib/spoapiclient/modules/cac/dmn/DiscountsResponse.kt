package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Every property is nullable, so callers must null-check each level, including the discount list
 * and page. Equality and hash code follow current var values, so changing one after using an
 * instance as a map key or set element breaks lookup.
 */
data class DiscountsResponse(
        @field:SerializedName("_embedded")
        var embedded: Embedded?,
        @field:SerializedName("_links")
        var links: Links?,
        @field:SerializedName("page")
        var page: Page?
) {
    /**
     * The _embedded and _links keys follow the HAL convention.
     */
    data class Embedded(
            @field:SerializedName("sPODiscountList")
            var sPODiscountList: List<SPODiscount>?
    ) {
        /**
         * Inside this class, Links resolves to the nested SPODiscount.Links, not the page-level
         * DiscountsResponse.Links, so a discount's links carry only self. Dates stay raw strings
         * and are not parsed here.
         */
        data class SPODiscount(
                @field:SerializedName("caRefClient")
                var caRefClient: CaRefClient?,
                @field:SerializedName("confOperatorIdentifier")
                var confOperatorIdentifier: String?,
                @field:SerializedName("confirmationDate")
                var confirmationDate: String?,
                @field:SerializedName("disCompanyId")
                var disCompanyId: Int?,
                @field:SerializedName("discountId")
                var discountId: Int?,
                @field:SerializedName("discountPriority")
                var discountPriority: Int?,
                @field:SerializedName("discountStatus")
                var discountStatus: String?,
                @field:SerializedName("isConfirmed")
                var isConfirmed: Boolean?,
                @field:SerializedName("_links")
                var links: Links?,
                @field:SerializedName("numberOfDoc")
                var numberOfDoc: String?,
                @field:SerializedName("tariffProfile")
                var tariffProfile: String?,
                @field:SerializedName("tariffProfileId")
                var tariffProfileId: Int?,
                @field:SerializedName("validFrom")
                var validFrom: String?,
                @field:SerializedName("validTo")
                var validTo: String?
        ) {
            data class CaRefClient(
                    @field:SerializedName("clientId")
                    var clientId: Int?,
                    @field:SerializedName("clientType")
                    var clientType: String?,
                    @field:SerializedName("clientUID")
                    var clientUID: String?
            )

            data class Links(
                    @field:SerializedName("self")
                    var self: Self?
            ) {
                data class Self(
                        @field:SerializedName("href")
                        var href: String?
                )
            }
        }
    }

    /**
     * First, Last, Next, Previous and Self share one shape but are distinct types, so one cannot
     * be passed where another is expected.
     */
    data class Links(
            @field:SerializedName("first")
            var first: First?,
            @field:SerializedName("last")
            var last: Last?,
            @field:SerializedName("next")
            var next: Next?,
            @field:SerializedName("previous")
            var previous: Previous?,
            @field:SerializedName("self")
            var self: Self?
    ) {
        data class First(
                @field:SerializedName("href")
                var href: String?,
                @field:SerializedName("templated")
                var templated: Boolean?
        )

        data class Last(
                @field:SerializedName("href")
                var href: String?,
                @field:SerializedName("templated")
                var templated: Boolean?
        )

        data class Next(
                @field:SerializedName("href")
                var href: String?,
                @field:SerializedName("templated")
                var templated: Boolean?
        )

        data class Previous(
                @field:SerializedName("href")
                var href: String?,
                @field:SerializedName("templated")
                var templated: Boolean?
        )

        data class Self(
                @field:SerializedName("href")
                var href: String?,
                @field:SerializedName("templated")
                var templated: Boolean?
    )
    }
}
