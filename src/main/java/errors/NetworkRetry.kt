package errors

import app.errors.NetworkException
import kotlinx.coroutines.delay
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.UnknownHostException

/** How many retries a network failure gets; retryWhen counts attempts from 0. */
private const val NETWORK_RETRY_ATTEMPTS = 3

/** The wait before a retry grows by this much with each attempt. */
private const val NETWORK_RETRY_DELAY_MILLIS = 1000L

/**
 * Decides a retryWhen step: a failure to reach the server (no host, a broken socket, a timeout)
 * waits and retries while attempts are left. Any other error, or a network error past the last
 * attempt, returns false so that it goes on downstream.
 */
suspend fun Throwable.retryOnNetworkError(attempt: Long): Boolean {
    if (attempt >= NETWORK_RETRY_ATTEMPTS) return false
    return when (this) {
        is UnknownHostException,
        is SocketException,
        is InterruptedIOException,
        is NetworkException -> {
            delay(NETWORK_RETRY_DELAY_MILLIS * (attempt + 1))
            true
        }
        else -> false
    }
}
