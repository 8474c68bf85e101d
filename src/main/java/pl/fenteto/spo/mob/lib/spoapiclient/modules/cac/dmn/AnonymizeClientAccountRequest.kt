/*
 * Builds the anonymization request body, whose JSON keys often differ from the property names. For
 * example, clientAccountId is written as "clientId", pinCode as "clientAccountPIN" and providerId
 * as "deviceType".
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID

/**
 * Only the validity start and end and the application description default to null; every other
 * argument must be passed, even as null. The GID type here is common.OperationResourceGID, not the
 * idempotence type that the other requests use.
 */
data class AnonymizeClientAccountRequest(
    @SerializedName("appValidityEnd")
    val appValidityEnd: String? = null,
    @SerializedName("appValidityStart")
    val appValidityStart: String? = null,
    @SerializedName("applicationCode")
    val clientAccountActionDescription: String?,
    @SerializedName("applicationDate")
    val clientAccountActionDate: String?,
    @SerializedName("applicationDesc")
    val applicationDesc: String? = null,
    @SerializedName("applicationStatus")
    val operationStatus: String?,
    @SerializedName("applicationType")
    val clientAccountActionType: String?,
    @SerializedName("clientAccountPIN")
    val pinCode: String?,
    @SerializedName("clientId")
    val clientAccountId: Int?,
    @SerializedName("deviceSeries")
    val clientClassificationType: String?,
    @SerializedName("deviceType")
    val providerId: String?,
    @SerializedName("operationResourceGID")
    val operationSPOGID: OperationResourceGID?,
    @SerializedName("sourceType")
    val channel: String?
)
