package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * No field is nullable; each must be set when the request is built.
 */
data class BankAccountRequest(
    @field:SerializedName("bankAccountDestiny") val bankAccountDestiny: String,
    @field:SerializedName("bankAccountNumber") val bankAccountNumber: String,
    @field:SerializedName("operationResourceGID") val operationResourceGID: OperationResourceGid,
)
