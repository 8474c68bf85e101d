/*
 * Request body for closing a client account, which Gson writes under the SerializedName keys. The
 * caActionType and effectiveActionTime properties are plain strings, so nothing here checks their
 * format.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

data class ClosingClientAccountRequest(
    @field:SerializedName("caActionType") val caActionType: String,
    @field:SerializedName("clientAccountId") val clientAccountId : Int,
    @field:SerializedName("clientAccountPIN") val clientAccountPIN : String,
    @field:SerializedName("effectiveActionTime") val effectiveActionTime: String,
    @field:SerializedName("operationResourceGID") val operationResourceGID : OperationResourceGid,
)
