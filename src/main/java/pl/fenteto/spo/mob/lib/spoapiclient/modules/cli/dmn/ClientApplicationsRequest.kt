/*
 * Models the JSON body of a client application request, which Gson serializes using the
 * SerializedName keys (aliased FieldKey) on the backing fields.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Only the description and the two validity dates may be null, and by default Gson leaves null
 * properties out of its output. Every other field must be supplied when the object is built,
 * including the idempotence operation id.
 */
data class ClientApplicationsRequest(
    @field:FieldKey("clientId") val clientId: Int,
    @field:FieldKey("applicationDesc") val applicationDesc: String?,
    @field:FieldKey("appValidityEnd") val appValidityEnd: String?,
    @field:FieldKey("appValidityStart") val appValidityStart: String?,
    @field:FieldKey("applicationStatus") val applicationStatus: String,
    @field:FieldKey("applicationCode") val applicationCode: String,
    @field:FieldKey("applicationType") val applicationType: String,
    @field:FieldKey("clientAccountId") val clientAccountId: Int,
    @field:FieldKey("operationResourceGID") val operationResourceGID: OperationResourceGid
)
