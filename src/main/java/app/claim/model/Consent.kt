package app.claim.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Kotlin form of Consent.java (same fields, order and Parcel layout), so Kotlin callers can use
 * copy(...) with field names and read status, desc, validityEnd, validityStart and version.
 * Fields stay public JVM fields for the Java callers; arguments left out are null or false.
 */
@Parcelize
data class Consent(
    @JvmField val consentDesc: String? = null,
    @JvmField var consentValidityEnd: String? = null,
    @JvmField var consentValidityStart: String? = null,
    @JvmField var consentStatus: String? = null,
    @JvmField val consentType: String? = null,
    @JvmField val consentId: Int? = null,
    @JvmField val consentVerId: Int? = null,
    @JvmField val applicationId: Int? = null,
    @JvmField val clientConsentId: Int? = null,
    @JvmField val isObligatory: Boolean = false,
    @JvmField val isDiscountConsent: Boolean = false,
    @JvmField var consContentId: Int? = null,
    @JvmField val haveAttachment: Boolean = false,
    @JvmField val textVersionUrl: String? = null
) : Parcelable {

    /** Arguments whose bit is set in [i] are replaced by their defaults; see Consent.java. */
    constructor(
        consentDesc: String?, consentValidityEnd: String?, consentValidityStart: String?,
        consentStatus: String?, consentType: String?, consentId: Int?, consentVerId: Int?,
        applicationId: Int?, clientConsentId: Int?, isObligatory: Boolean, consContentId: Int?,
        haveAttachment: Boolean, textVersionUrl: String?, i: Int
    ) : this(
        if (i and 1 != 0) null else consentDesc,
        if (i and 2 != 0) null else consentValidityEnd,
        if (i and 4 != 0) null else consentValidityStart,
        if (i and 8 != 0) null else consentStatus,
        if (i and 16 != 0) null else consentType,
        if (i and 32 != 0) null else consentId,
        if (i and 64 != 0) null else consentVerId,
        if (i and 128 != 0) null else applicationId,
        if (i and 256 != 0) null else clientConsentId,
        if (i and 512 != 0) false else isObligatory,
        false, consContentId, haveAttachment, textVersionUrl
    )

    val status: String? get() = consentStatus
    val desc: String? get() = consentDesc
    val validityEnd: String? get() = consentValidityEnd
    val validityStart: String? get() = consentValidityStart
    val version: Int? get() = consentVerId

    companion object {
        /** Fields whose bit is set in [i] are taken from [source]; see Consent.java. */
        @JvmStatic
        fun copy(
            source: Consent, consentValidityEnd: String?, consentValidityStart: String?,
            consentStatus: String?, consentVerId: Int?, clientConsentId: Int?, consContentId: Int?,
            i: Int
        ): Consent = Consent(
            if (i and 1 != 0) source.consentDesc else null,
            if (i and 2 != 0) source.consentValidityEnd else consentValidityEnd,
            if (i and 4 != 0) source.consentValidityStart else consentValidityStart,
            if (i and 8 != 0) source.consentStatus else consentStatus,
            if (i and 16 != 0) source.consentType else null,
            if (i and 32 != 0) source.consentId else null,
            if (i and 64 != 0) source.consentVerId else consentVerId,
            if (i and 128 != 0) source.applicationId else null,
            if (i and 256 != 0) source.clientConsentId else clientConsentId,
            if (i and 512 != 0) source.isObligatory else false,
            if (i and 1024 != 0) source.isDiscountConsent else false,
            if (i and 2048 != 0) source.consContentId else consContentId,
            if (i and 4096 != 0) source.haveAttachment else false,
            if (i and 8192 != 0) source.textVersionUrl else null
        )
    }
}
