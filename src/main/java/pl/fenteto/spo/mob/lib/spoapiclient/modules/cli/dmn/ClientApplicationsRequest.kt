package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * The ids, status, code, type and operationResourceGID are non-null and must always be supplied.
 * Only the description and validity dates may be null.
 */
data class ClientApplicationsRequest(
    @field:SerializedName("clientId") val clientId: Int,
    @field:SerializedName("applicationDesc") val applicationDesc: String?,
    @field:SerializedName("appValidityEnd") val appValidityEnd: String?,
    @field:SerializedName("appValidityStart") val appValidityStart: String?,
    @field:SerializedName("applicationStatus") val applicationStatus: String,
    @field:SerializedName("applicationCode") val applicationCode: String,
    @field:SerializedName("applicationType") val applicationType: String,
    @field:SerializedName("clientAccountId") val clientAccountId: Int,
    @field:SerializedName("operationResourceGID") val operationResourceGID: OperationResourceGid
)
