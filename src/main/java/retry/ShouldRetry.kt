package retry

import errors.retryOnNetworkError

/**
 * One retryWhen step: true to run the flow again after a network failure while attempts are left
 * (waiting as retryOnNetworkError does); otherwise the failure is handed to [onError] and false
 * lets it go on downstream.
 */
suspend fun shouldRetry(cause: Throwable, attempt: Long, onError: (Throwable) -> Unit): Boolean {
    val retry = cause.retryOnNetworkError(attempt)
    if (!retry) {
        onError(cause)
    }
    return retry
}
