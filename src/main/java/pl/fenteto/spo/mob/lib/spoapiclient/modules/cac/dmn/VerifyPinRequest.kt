/*
 * Carries one mutable string that Gson maps to the key clientAccountPIN.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as FieldKey

data class VerifyPinRequest(
    @field:FieldKey("clientAccountPIN") var clientAccountPIN: String,
)
