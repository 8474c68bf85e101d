package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only consentValidityEnd, applicationId and consentVerId may be null. Every other field must
 * always be given.
 */
data class UpdateClientConsentRequest(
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
    @b_2("changeReason")
    val changeReason: String
)
