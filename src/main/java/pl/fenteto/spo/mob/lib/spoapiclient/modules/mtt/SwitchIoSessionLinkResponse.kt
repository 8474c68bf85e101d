package pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt

import com.google.gson.annotations.SerializedName

/**
 * Only gtwUrl is non-null; regId, msg and code may be absent.
 */
data class SwitchIoSessionLinkResponse(
    @field:SerializedName("regId") val regId: String?,
    @field:SerializedName("gtwUrl") val gtwUrl: String,
    @field:SerializedName("msg") val msg: String?,
    @field:SerializedName("code") val code: Int?,
)
