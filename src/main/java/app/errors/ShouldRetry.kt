package app.errors

/**
 * Call form of [retryHandler] for [cause] at retry [attempt]: true (after the back-off delay) when
 * the error is worth retrying; otherwise [onUnhandled] gets it and the answer is false.
 */
suspend fun shouldRetry(cause: Throwable, attempt: Long, onUnhandled: (Throwable) -> Unit): Boolean =
    cause.retryHandler(attempt, onUnhandled = onUnhandled)
