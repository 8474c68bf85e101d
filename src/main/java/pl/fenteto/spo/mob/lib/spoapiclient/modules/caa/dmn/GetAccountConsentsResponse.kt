package pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class GetAccountConsentsResponse(
    @SerializedName("_embedded") val embedded: Embedded
) : Parcelable {
    /**
     * The list defaults to null, so a missing list arrives as null rather than empty; callers must
     * handle both.
     */
    @Parcelize
    data class Embedded(
        @SerializedName("sPOCAConsentList") val sPOCAConsentList: List<Consent>? = null
    ) : Parcelable

    /**
     * Every field is nullable with a null default, so any may be absent; validity dates stay
     * unparsed strings.
     */
    @Parcelize
    data class Consent(
        @SerializedName("caaConsentId") val caaConsentId: Int? = null,
        @SerializedName("applicationId") val applicationId: Int? = null,
        @SerializedName("applicationCode") val applicationCode: String? = null,
        @SerializedName("clientAccountId") val clientAccountId: Int? = null,
        @SerializedName("clientId") val clientId: Int? = null,
        @SerializedName("consentStatus") val consentStatus: String? = null,
        @SerializedName("consentDesc") val consentDesc: String? = null,
        @SerializedName("consentId") val consentId: Int? = null,
        @SerializedName("consentType") val consentType: String? = null,
        @SerializedName("consentVersionNumber") val consentVersionNumber: Int? = null,
        @SerializedName("consentValidityEnd") val consentValidityEnd: String? = null,
        @SerializedName("consentValidityStart") val consentValidityStart: String? = null,
        @SerializedName("passengerAccountId") val passengerAccountId: String? = null
    ) : Parcelable
}
