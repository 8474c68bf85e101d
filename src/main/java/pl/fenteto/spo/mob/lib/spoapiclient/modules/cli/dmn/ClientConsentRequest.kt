package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Model requesta zgody klienta.
 *
 * @property operationResourceGID Obiekt określający szczegóły operacji.
 */
data class ClientConsentRequest(
    @SerializedName("clientId")
    val clientId: Int,
    @SerializedName("consentDesc")
    val consentDesc: String,
    @SerializedName("clientAccountId")
    val clientAccountId: Int,
    @SerializedName("consentValidityEnd")
    val consentValidityEnd: String?,
    @SerializedName("consentStatus")
    val consentStatus: String,
    @SerializedName("applicationId")
    val applicationId: Int?,
    @SerializedName("consentId")
    val consentId: Int,
    @SerializedName("consentVerId")
    val consentVerId: Int?,
    @SerializedName("operationResourceGID")
    val operationResourceGID: OperationResourceGid,
    @SerializedName("consentValidityStart")
    val consentValidityStart: String?,
    @SerializedName("consentType")
    val consentType: String
)
