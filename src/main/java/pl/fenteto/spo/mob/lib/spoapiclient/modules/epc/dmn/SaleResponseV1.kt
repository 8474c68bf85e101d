package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName

/**
 * All three are nullable but have no default, so each must be passed explicitly.
 */
data class SaleResponseV1(
    @SerializedName("idSale")
    val idSale: Int?,
    @SerializedName("payTransId")
    val payTransId: Int?,
    @SerializedName("csid")
    val csid: String?
)
