/*
 * Gson-mapped sale record holding a sale id and status, both nullable when absent.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName

data class SaleInfoResponseV3(
    @SerializedName("idSale")
    val idSale: Int?,
    @SerializedName("status")
    val status: String?
)
