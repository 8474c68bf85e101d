package app.consents

import profile.model.StartupStep

/**
 * The consent-check outcomes the main screen acts on, under the names it uses. The check
 * (app.mainui.ConsentsCheckCoroutine) reports them as StartupStep values inside UiState.Success.
 */
object ConsentState {
    /** The regulations changed and must be accepted again. */
    @JvmField
    val NeedsRegulation: StartupStep = StartupStep.UPDATE_REGULATIONS

    /** An obligatory consent is missing. */
    @JvmField
    val NeedsConsent: StartupStep = StartupStep.CONSENT_REQUIRE_OBLIGATORY

    /** The consents could not be checked; the user is told and logged out. */
    @JvmField
    val NeedsConsentAndRegulation: StartupStep = StartupStep.CONSENT_ERROR
}
