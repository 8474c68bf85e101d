package app.claim.model

/**
 * Builds a [Consent] under the names Kotlin callers use (desc, status, version, ...), since named
 * arguments can't be passed to the Java constructor. Each maps to one Consent field:
 * desc -> consentDesc, status -> consentStatus, validityEnd/validityStart -> consentValidityEnd/
 * consentValidityStart, version -> consentVerId, obligatory -> isObligatory, changeable ->
 * isDiscountConsent, hasAttachment -> haveAttachment, contentId -> consContentId.
 */
fun Consent(
    desc: String? = null,
    status: String? = null,
    consentType: String? = null,
    obligatory: Boolean = false,
    version: Int? = null,
    consentId: Int? = null,
    changeable: Boolean = false,
    clientConsentId: Int? = null,
    validityEnd: String? = null,
    validityStart: String? = null,
    hasAttachment: Boolean = false,
    contentId: Int? = null,
    textVersionUrl: String? = null,
    applicationId: Int? = null
): Consent = Consent(
    desc, validityEnd, validityStart, status, consentType, consentId, version, applicationId,
    clientConsentId, obligatory, changeable, contentId, hasAttachment, textVersionUrl
)

/**
 * Builds a [Consent] under the onboarding request's names: validFrom -> consentValidityStart,
 * validTo -> consentValidityEnd, isMandatory -> isObligatory, consentContent -> consContentId.
 * Consent has no field for consentName or clientBasicId: the client account travels beside the
 * consent (createConsent takes it as its own argument), so neither is kept. All arguments are
 * required, so a call can't be mistaken for the other form.
 */
fun Consent(
    consentDesc: String?,
    consentName: String?,
    validFrom: String?,
    consentStatus: String?,
    consentType: String?,
    consentId: Int?,
    consentVerId: Int?,
    validTo: String?,
    clientBasicId: Int?,
    isMandatory: Boolean,
    consentContent: Int?
): Consent = Consent(
    consentDesc, validTo, validFrom, consentStatus, consentType, consentId, consentVerId, null,
    null, isMandatory, false, consentContent, false, null
)

/**
 * Builds a [Consent] under the consent list's names: consentContent -> consentDesc (the content's
 * text), validityTo/validityFrom -> consentValidityEnd/consentValidityStart, accepted ->
 * consentStatus, internalType -> consentType, versionId -> consentVerId, isMandatory ->
 * isObligatory, consentUseTypeId -> consContentId. All arguments are required.
 */
fun Consent(
    consentContent: String?,
    validityTo: String?,
    validityFrom: String?,
    accepted: String?,
    internalType: String?,
    consentId: Int?,
    versionId: Int?,
    isMandatory: Boolean,
    consentUseTypeId: Int?,
    haveAttachment: Boolean,
    textVersionUrl: String?
): Consent = Consent(
    consentContent, validityTo, validityFrom, accepted, internalType, consentId, versionId, null,
    null, isMandatory, false, consentUseTypeId, haveAttachment, textVersionUrl
)
