package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.saleableContracts

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so callers must null-check each card value before
 * use.
 */
data class ClientCard(
    @field:SerializedName("cardUID")
    val cardUID: String? = null,

    @field:SerializedName("cardId")
    val cardId: Int? = null,

    @field:SerializedName("cardEnable")
    val cardEnable: Boolean? = null,

    @field:SerializedName("epursBalance")
    val epursBalance: Int? = null,

    @field:SerializedName("cardType")
    val cardType: String? = null,

    @field:SerializedName("cardNumber")
    val cardNumber: String? = null
)
