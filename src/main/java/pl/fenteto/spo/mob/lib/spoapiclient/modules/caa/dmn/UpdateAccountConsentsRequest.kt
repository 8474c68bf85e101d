package pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only consentStatus is non-nullable, so no request can be built without it; every other field may
 * be null.
 */
data class UpdateAccountConsentsRequest(
    @field:b_2("applicationId") val applicationId: Int?,
    @field:b_2("changeReason") val changeReason: String?,
    @field:b_2("clientAccountId") val clientAccountId: Int?,
    @field:b_2("clientId") val clientId: Int?,
    @field:b_2("consentStatus") val consentStatus: String,
    @field:b_2("consentValidityEnd") val consentValidityEnd: String?,
    @field:b_2("passengerAccountId") val passengerAccountId: String?,
    @field:b_2("consentDesc") val consentDesc: String?,
)
