package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * No field has a default, so every value, including operationResourceGID, must be supplied at
 * construction.
 */
data class PassengerActionRequest(
    @field:b_2("caActionType")
    var caActionType: String,
    @field:b_2("clientAccountPIN")
    var clientAccountPIN: String,
    @field:b_2("effectiveActionTime")
    var effectiveActionTime: String,
    @field:b_2("operationResourceGID")
    var operationResourceGID: OperationResourceGid,
)
