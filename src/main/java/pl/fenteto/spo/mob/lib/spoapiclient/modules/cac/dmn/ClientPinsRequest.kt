package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * The generated data-class toString includes clientAccountPIN as plain text.
 */
data class ClientPinsRequest(
    @field:b_2("clientAccountId") val clientAccountId : Int,
    @field:b_2("clientAccountPIN") val clientAccountPIN : String,
    @field:b_2("operationResourceGID") val operationResourceGID : OperationResourceGid,
)
