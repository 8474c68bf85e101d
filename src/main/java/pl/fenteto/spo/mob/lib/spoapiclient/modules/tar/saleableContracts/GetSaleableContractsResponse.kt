/*
 * Top-level reply pairing the entries found under _embedded with the paging data under page, using
 * the shared Page type.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.saleableContracts

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

data class GetSaleableContractsResponse(

    @field:FieldKey("_embedded")
    val embedded: Embedded? = null,

    @field:FieldKey("page")
    val page: Page? = null
)
