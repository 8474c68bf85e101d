/*
 * Request body for a PIN call, pairing a client account id and its PIN with an
 * OperationResourceGid. The properties are non-null, so Gson writes every key.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

data class ClientPinsRequest(
    @field:SerializedName("clientAccountId") val clientAccountId : Int,
    @field:SerializedName("clientAccountPIN") val clientAccountPIN : String,
    @field:SerializedName("operationResourceGID") val operationResourceGID : OperationResourceGid,
)
