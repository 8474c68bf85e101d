package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Paged listing: discounts sit under "_embedded", paging data under "page".
 */
data class DiscountsGetResponse(
        @field:SerializedName("_embedded")
        var embedded: Embedded?,
        @field:SerializedName("_links")
        var links: Links?,
        @field:SerializedName("page")
        var page: Page?
) {

    /**
     * The key carries "V2" but the property does not; SerializedName alone sets the key.
     */
    data class Embedded(
            @field:SerializedName("sPODiscountV2List")
            var sPODiscountList: List<DiscountGetResponse>?
    )
}
