/*
 * Gson body pairing a passenger account ID with an onboarding process ID, both non-null Strings.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.pim.dmn

import com.google.gson.annotations.SerializedName

data class OnBoardingStatusRequest(
    @SerializedName("passengerAccountId") val passengerAccountId: String,
    @SerializedName("onboardingProcessId") val onboardingProcessId: String
)
