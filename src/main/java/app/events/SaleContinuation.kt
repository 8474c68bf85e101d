package app.events

/**
 * Whether the remote configuration (MMM parameters) still has to be fetched in this process. It
 * starts true; the login sync clears it once a configuration has been read.
 */
object SaleContinuation {
    @Volatile
    var needsConfiguration: Boolean = true
}
