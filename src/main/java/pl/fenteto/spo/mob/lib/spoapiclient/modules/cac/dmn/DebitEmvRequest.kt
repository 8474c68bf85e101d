package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null. Each field carries a SerializedName annotation holding the same string as its
 * property name.
 */
data class DebitEmvRequest(
    @field:SerializedName("description")
    val description: String,
    @field:SerializedName("clientAccountId")
    val clientAccountId: Int,
    @field:SerializedName("amount")
    val amount: Int,
    @field:SerializedName("emvCardId")
    val emvCardId: Int
)
