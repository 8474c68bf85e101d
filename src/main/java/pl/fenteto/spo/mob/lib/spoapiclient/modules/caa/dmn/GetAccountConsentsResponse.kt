/*
 * Maps the consents JSON through Gson: "_embedded" becomes Embedded, whose "sPOCAConsentList"
 * array becomes a list of Consent. Each class is Parcelable through @Parcelize, so a parsed
 * response can travel in an Android Bundle.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as FieldKey

@Parcelize
data class GetAccountConsentsResponse(
    @FieldKey("_embedded") val embedded: Embedded
) : Parcelable {
    /**
     * sPOCAConsentList stays null, not empty, when the key is missing or JSON null.
     */
    @Parcelize
    data class Embedded(
        @FieldKey("sPOCAConsentList") val sPOCAConsentList: List<Consent>? = null
    ) : Parcelable

    /**
     * Every field is nullable and defaults to null, so a consent missing any key still parses;
     * validity dates stay raw strings.
     */
    @Parcelize
    data class Consent(
        @FieldKey("caaConsentId") val caaConsentId: Int? = null,
        @FieldKey("applicationId") val applicationId: Int? = null,
        @FieldKey("applicationCode") val applicationCode: String? = null,
        @FieldKey("clientAccountId") val clientAccountId: Int? = null,
        @FieldKey("clientId") val clientId: Int? = null,
        @FieldKey("consentStatus") val consentStatus: String? = null,
        @FieldKey("consentDesc") val consentDesc: String? = null,
        @FieldKey("consentId") val consentId: Int? = null,
        @FieldKey("consentType") val consentType: String? = null,
        @FieldKey("consentVersionNumber") val consentVersionNumber: Int? = null,
        @FieldKey("consentValidityEnd") val consentValidityEnd: String? = null,
        @FieldKey("consentValidityStart") val consentValidityStart: String? = null,
        @FieldKey("passengerAccountId") val passengerAccountId: String? = null
    ) : Parcelable
}
