package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must handle a missing success, idSale or idAccount.
 */
data class DebitEmvResponse(
    @field:b_2("success")
    val success: Boolean?,
    @field:b_2("idSale")
    val idSale: Int?,

    @field:b_2("idAccount")
    val idAccount: Int?
)
