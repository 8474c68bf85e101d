/*
 * Gson-mapped sale reply; every field is nullable, so an absent key parses to null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName as FieldKey

data class SaleResponseV1(
    @FieldKey("idSale")
    val idSale: Int?,
    @FieldKey("payTransId")
    val payTransId: Int?,
    @FieldKey("csid")
    val csid: String?
)
