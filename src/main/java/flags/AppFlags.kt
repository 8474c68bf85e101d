package flags

/**
 * Process-wide flags.
 */
object AppFlags {
    /**
     * Set when a consents check was asked for (e.g. after the consents changed); the main screen
     * then shows the consents-dependent steps as after a login.
     */
    @JvmField
    var consentsCheckRequested: Boolean = false
}
