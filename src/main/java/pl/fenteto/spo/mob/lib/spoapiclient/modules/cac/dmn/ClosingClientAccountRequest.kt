package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * caActionType and effectiveActionTime are unchecked Strings; toString also prints
 * clientAccountPIN.
 */
data class ClosingClientAccountRequest(
    @field:b_2("caActionType") val caActionType: String,
    @field:b_2("clientAccountId") val clientAccountId : Int,
    @field:b_2("clientAccountPIN") val clientAccountPIN : String,
    @field:b_2("effectiveActionTime") val effectiveActionTime: String,
    @field:b_2("operationResourceGID") val operationResourceGID : OperationResourceGid,
)
