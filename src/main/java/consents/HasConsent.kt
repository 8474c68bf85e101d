@file:JvmName("HasConsentKt")

package consents

/**
 * Whether the user's consents were confirmed in this process. The main screen's consents check
 * runs until it succeeds once and then is skipped.
 */
var HasConsent: Boolean = false
