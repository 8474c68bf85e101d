/*
 * Gson-mapped sale lookup result; if a JSON key is missing, that field is null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName

data class SaleInfoResponseV2(
    @SerializedName("idSale")
    val idSale: Int?,
    @SerializedName("status")
    val status: String?
)
