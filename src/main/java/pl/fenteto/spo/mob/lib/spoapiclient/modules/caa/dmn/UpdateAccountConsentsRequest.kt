/*
 * Carries one consent change for an application and client account, which Gson serializes under
 * JSON keys matching the property names.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn

import com.google.gson.annotations.SerializedName

data class UpdateAccountConsentsRequest(
    @field:SerializedName("applicationId") val applicationId: Int?,
    @field:SerializedName("changeReason") val changeReason: String?,
    @field:SerializedName("clientAccountId") val clientAccountId: Int?,
    @field:SerializedName("clientId") val clientId: Int?,
    @field:SerializedName("consentStatus") val consentStatus: String,
    @field:SerializedName("consentValidityEnd") val consentValidityEnd: String?,
    @field:SerializedName("passengerAccountId") val passengerAccountId: String?,
    @field:SerializedName("consentDesc") val consentDesc: String?,
)
