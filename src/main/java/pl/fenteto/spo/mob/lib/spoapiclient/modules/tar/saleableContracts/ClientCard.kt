/*
 * Holds the details of one client card read from JSON: its identifiers, enabled flag, type, number
 * and an integer balance.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.saleableContracts

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * All properties are nullable and default to null, so absent keys leave them null and callers must
 * check each one.
 */
data class ClientCard(
    @field:FieldKey("cardUID")
    val cardUID: String? = null,

    @field:FieldKey("cardId")
    val cardId: Int? = null,

    @field:FieldKey("cardEnable")
    val cardEnable: Boolean? = null,

    @field:FieldKey("epursBalance")
    val epursBalance: Int? = null,

    @field:FieldKey("cardType")
    val cardType: String? = null,

    @field:FieldKey("cardNumber")
    val cardNumber: String? = null
)
