/*
 * Request body that Gson serializes for a passenger action on a client account, carrying the
 * action type, the account PIN, the effective time as a string and an operation resource id.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

data class PassengerActionRequest(
    @field:SerializedName("caActionType")
    var caActionType: String,
    @field:SerializedName("clientAccountPIN")
    var clientAccountPIN: String,
    @field:SerializedName("effectiveActionTime")
    var effectiveActionTime: String,
    @field:SerializedName("operationResourceGID")
    var operationResourceGID: OperationResourceGid,
)
