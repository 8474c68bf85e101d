/*
 * Request body for a PIN action on a client account, with every field nullable and mutable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Each JSON key is named explicitly through Gson's SerializedName, imported as FieldKey.
 */
data class ActionOnPinRequest(
    @field:FieldKey("actionOnPIN")
    var actionOnPIN: String?,
    @field:FieldKey("clientAccountPIN")
    var clientAccountPIN: String?,
    @field:FieldKey("clientAccountNewPIN")
    var clientAccountNewPIN: String?,
    @field:FieldKey("clientAccountId")
    var clientAccountId: String?
)
