/*
 * Paged discount list as Gson reads it from a HAL-style body: the items come from the _embedded
 * object, with _links and page metadata beside them. Any absent section stays null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

data class DiscountsGetResponse(
        @field:FieldKey("_embedded")
        var embedded: Embedded?,
        @field:FieldKey("_links")
        var links: Links?,
        @field:FieldKey("page")
        var page: Page?
) {

    /**
     * The JSON key is sPODiscountV2List, while the Kotlin property name leaves out the V2.
     */
    data class Embedded(
            @field:FieldKey("sPODiscountV2List")
            var sPODiscountList: List<DiscountGetResponse>?
    )
}
