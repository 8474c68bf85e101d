package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are non-null. Each field carries a SerializedName annotation holding the same string as its
 * property name.
 */
data class DebitEmvRequest(
    @field:b_2("description")
    val description: String,
    @field:b_2("clientAccountId")
    val clientAccountId: Int,
    @field:b_2("amount")
    val amount: Int,
    @field:b_2("emvCardId")
    val emvCardId: Int
)
