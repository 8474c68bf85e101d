package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same fields as SaleInfoResponseV2 but a separate type, so instances of the two never compare
 * equal.
 */
data class SaleInfoResponseV3(
    @b_2("idSale")
    val idSale: Int?,
    @b_2("status")
    val status: String?
)
