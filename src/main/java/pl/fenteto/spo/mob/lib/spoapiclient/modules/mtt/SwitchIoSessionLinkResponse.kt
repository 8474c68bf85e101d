/*
 * Gson response model; only gtwUrl is declared non-null, while regId, msg and code may be absent.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt

import com.google.gson.annotations.SerializedName as FieldKey

data class SwitchIoSessionLinkResponse(
    @field:FieldKey("regId") val regId: String?,
    @field:FieldKey("gtwUrl") val gtwUrl: String,
    @field:FieldKey("msg") val msg: String?,
    @field:FieldKey("code") val code: Int?,
)
