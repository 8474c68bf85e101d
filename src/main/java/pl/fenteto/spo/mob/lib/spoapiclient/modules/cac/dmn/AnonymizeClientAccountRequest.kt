package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID

/**
 * Only the three defaulted fields can be left out; every other field must be passed, even as null.
 * This class uses the common OperationResourceGID type, not the idempotence OperationResourceGid
 * used by the other requests.
 */
data class AnonymizeClientAccountRequest(
    @SerializedName("appValidityEnd")
    val appValidityEnd: String? = null,
    @SerializedName("appValidityStart")
    val appValidityStart: String? = null,
    @SerializedName("applicationCode")
    val applicationCode: String?,
    @SerializedName("applicationDate")
    val applicationDate: String?,
    @SerializedName("applicationDesc")
    val applicationDesc: String? = null,
    @SerializedName("applicationStatus")
    val applicationStatus: String?,
    @SerializedName("applicationType")
    val applicationType: String?,
    @SerializedName("clientAccountPIN")
    val clientAccountPIN: String?,
    @SerializedName("clientId")
    val clientId: Int?,
    @SerializedName("deviceSeries")
    val deviceSeries: String?,
    @SerializedName("deviceType")
    val deviceType: String?,
    @SerializedName("operationResourceGID")
    val operationResourceGID: OperationResourceGID?,
    @SerializedName("sourceType")
    val sourceType: String?
)
