package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName

/**
 * dateTo and orderName default to null, so callers may leave them out.
 */
data class PutStandingOrdersBody(
    @field:SerializedName("amount") val amount: Int,
    @field:SerializedName("dateFrom") val dateFrom: String,
    @field:SerializedName("dateTo") val dateTo: String? = null,
    @field:SerializedName("frequency") val frequency: String,
    @field:SerializedName("isActive") val isActive: Boolean,
    @field:SerializedName("orderName") val orderName: String? = null
)
