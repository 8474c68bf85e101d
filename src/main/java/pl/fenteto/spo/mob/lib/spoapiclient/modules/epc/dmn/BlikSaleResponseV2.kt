package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * With no defaults, building one in Kotlin needs all three values, even when they are null.
 */
data class BlikSaleResponseV2(
    @b_2("idSale") val idSale: Int?,
    @b_2("payTransId") val payTransId: Int?,
    @b_2("csid") val csid: String?)
