package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.saleableContracts

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * The "_embedded" key maps to embedded. Both embedded and page default to null.
 */
data class GetSaleableContractsResponse(

    @field:SerializedName("_embedded")
    val embedded: Embedded? = null,

    @field:SerializedName("page")
    val page: Page? = null
)
