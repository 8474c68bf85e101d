/*
 * Result of a PIN action: error counter, overall result flag and message.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Every field is nullable, so callers must handle a missing value.
 */
data class ActionOnPinResponse(
    @field:FieldKey("errorCounter")
    var errorCounter: Int?,
    @field:FieldKey("overallResult")
    var overallResult: Boolean?,
    @field:FieldKey("responseMessage")
    var responseMessage: String?
)
