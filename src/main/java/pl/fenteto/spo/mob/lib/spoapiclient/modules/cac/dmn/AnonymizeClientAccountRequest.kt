package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID

/**
 * Only the three defaulted fields can be left out; every other field must be passed, even as null.
 * This class uses the common OperationResourceGID type, not the idempotence OperationResourceGid
 * used by the other requests.
 */
data class AnonymizeClientAccountRequest(
    @b_2("appValidityEnd")
    val appValidityEnd: String? = null,
    @b_2("appValidityStart")
    val appValidityStart: String? = null,
    @b_2("applicationCode")
    val clientAccountActionDescription: String?,
    @b_2("applicationDate")
    val clientAccountActionDate: String?,
    @b_2("applicationDesc")
    val applicationDesc: String? = null,
    @b_2("applicationStatus")
    val operationStatus: String?,
    @b_2("applicationType")
    val clientAccountActionType: String?,
    @b_2("clientAccountPIN")
    val pinCode: String?,
    @b_2("clientId")
    val clientAccountId: Int?,
    @b_2("deviceSeries")
    val clientClassificationType: String?,
    @b_2("deviceType")
    val providerId: String?,
    @b_2("operationResourceGID")
    val operationSPOGID: OperationResourceGID?,
    @b_2("sourceType")
    val channel: String?
)
