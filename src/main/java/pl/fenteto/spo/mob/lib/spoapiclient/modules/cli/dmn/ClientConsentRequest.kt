package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Model requesta zgody klienta.
 *
 * @property operationResourceGID Obiekt określający szczegóły operacji.
 */
data class ClientConsentRequest(
    @b_2("clientId")
    val clientId: Int,
    @b_2("consentDesc")
    val consentDesc: String,
    @b_2("clientAccountId")
    val clientAccountId: Int,
    @b_2("consentValidityEnd")
    val consentValidityEnd: String?,
    @b_2("consentStatus")
    val consentStatus: String,
    @b_2("applicationId")
    val applicationId: Int?,
    @b_2("consentId")
    val consentId: Int,
    @b_2("consentVerId")
    val consentVerId: Int?,
    @b_2("operationResourceGID")
    val operationResourceGID: OperationResourceGid,
    @b_2("consentValidityStart")
    val consentValidityStart: String?,
    @b_2("consentType")
    val consentType: String
)
