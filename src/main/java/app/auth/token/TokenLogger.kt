package app.auth.token

/**
 * Receives the outcome of each token refresh (which refresher ran and the HTTP code it got), so
 * that an app can record refreshes beside its own logs. Token values are never passed to it.
 */
fun interface TokenLogger {
    fun log(tag: String, message: String)
}
