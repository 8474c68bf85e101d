package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable but have no defaults, so callers must pass null explicitly.
 */
data class SaleInfoResponseV2(
    @b_2("idSale")
    val idSale: Int?,
    @b_2("status")
    val status: String?
)
