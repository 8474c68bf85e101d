/*
 * Gson request body; callers must supply only the redirect URL.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt

import com.google.gson.annotations.SerializedName as FieldKey

data class CreateSwitchIoSessionLinkRequest(
    @field:FieldKey("eshopRedirectUrl") val eshopRedirectUrl: String,
    @field:FieldKey("mode") val mode: String = "register",
    @field:FieldKey("timeToLiveInSec") val timeToLiveInSec: Int = 300
)
