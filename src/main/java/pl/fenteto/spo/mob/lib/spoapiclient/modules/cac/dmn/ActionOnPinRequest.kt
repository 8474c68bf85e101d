package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName

/**
 * clientAccountId is a String here, unlike the Int in AccountRelationActionRequest.
 */
data class ActionOnPinRequest(
    @field:SerializedName("actionOnPIN")
    var actionOnPIN: String?,
    @field:SerializedName("clientAccountPIN")
    var clientAccountPIN: String?,
    @field:SerializedName("clientAccountNewPIN")
    var clientAccountNewPIN: String?,
    @field:SerializedName("clientAccountId")
    var clientAccountId: String?
)
