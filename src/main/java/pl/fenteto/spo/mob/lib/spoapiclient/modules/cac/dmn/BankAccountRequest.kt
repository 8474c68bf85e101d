/*
 * Request body serialized to JSON with three keys; every value is non-null, and the form of
 * operationResourceGID depends on how OperationResourceGid serializes.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

data class BankAccountRequest(
    @field:FieldKey("bankAccountDestiny") val bankAccountDestiny: String,
    @field:FieldKey("bankAccountNumber") val bankAccountNumber: String,
    @field:FieldKey("operationResourceGID") val operationResourceGID: OperationResourceGid,
)
