package app.errors

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen
import java.net.SocketException
import java.net.UnknownHostException
import java.util.NoSuchElementException

// Waits (baseDelayMillis * attempt) and returns true for errors worth retrying;
// any other error, or too many attempts, goes to onUnhandled and returns false.
suspend fun Throwable.retryHandler(
    attempt: Long = 6,
    baseDelayMillis: Long = 1000,
    onUnhandled: (Throwable) -> Unit = NoOpThrowableHandler.INSTANCE as (Throwable) -> Unit
): Boolean {
    // retryWhen counts attempts from 0, so attempts 0 to 5 retry (six retries at most); the
    // default of 6 makes a direct call never retry.
    if (attempt < 6) {
        when (this) {
            is UnknownHostException,
            is SocketException,
            is NetworkException,
            is NoSuchElementException,
            is AuthException -> {
                // Attempt 0 retries at once; attempt 5 waits 5000 ms with the default base.
                delay(baseDelayMillis * attempt)
                return true
            }
        }
    }
    onUnhandled(this)
    return false
}

fun <T> Flow<T>.simpleRetryWithHandler(): Flow<T> =
    retryWhen { throwable, attempt ->
        throwable.retryHandler(attempt)
    }
