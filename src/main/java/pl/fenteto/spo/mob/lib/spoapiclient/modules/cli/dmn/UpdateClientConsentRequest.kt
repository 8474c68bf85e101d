/*
 * Gson body for updating one client consent, identified by clientId, clientAccountId, consentId
 * and an optional consentVerId. Only consentValidityEnd, applicationId and consentVerId may be
 * null. The rest, including consentStatus and changeReason, must be supplied.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName

data class UpdateClientConsentRequest(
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
    @SerializedName("changeReason")
    val changeReason: String
)
