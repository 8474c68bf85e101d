package extensions

import errors.retryOnNetworkError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen

/**
 * Retries the flow after I/O failures (no host, a broken socket, a timeout), waiting longer with
 * each attempt, up to the network retry limit; every other error goes on downstream.
 */
fun <T> Flow<T>.retryIO(): Flow<T> =
    retryWhen { cause, attempt -> cause.retryOnNetworkError(attempt) }
