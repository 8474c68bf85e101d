package pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt

import com.google.gson.annotations.SerializedName

/**
 * Omitted fields default to register mode and a 300-second link lifetime.
 */
data class CreateSwitchIoSessionLinkRequest(
    @field:SerializedName("eshopRedirectUrl") val eshopRedirectUrl: String,
    @field:SerializedName("mode") val mode: String = "register",
    @field:SerializedName("timeToLiveInSec") val timeToLiveInSec: Int = 300
)
