package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; callers must handle a missing overallResult or errorCounter.
 */
data class ActionOnPinResponse(
    @field:SerializedName("errorCounter")
    var errorCounter: Int?,
    @field:SerializedName("overallResult")
    var overallResult: Boolean?,
    @field:SerializedName("responseMessage")
    var responseMessage: String?
)
