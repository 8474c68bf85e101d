/*
 * Gson-mapped BLIK sale result. All three fields are nullable, so missing keys decode as null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName

data class BlikSaleResponseV2(
    @SerializedName("idSale") val idSale: Int?,
    @SerializedName("payTransId") val payTransId: Int?,
    @SerializedName("csid") val csid: String?)
