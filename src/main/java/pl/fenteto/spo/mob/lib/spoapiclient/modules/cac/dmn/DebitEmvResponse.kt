/*
 * Result of an EMV debit, read through Gson SerializedName keys; every field is nullable, so any
 * may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName

data class DebitEmvResponse(
    @field:SerializedName("success")
    val success: Boolean?,
    @field:SerializedName("idSale")
    val idSale: Int?,

    @field:SerializedName("idAccount")
    val idAccount: Int?
)
