package flows

import errors.retryOnNetworkError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen

/**
 * Runs the flow again after a failure to reach the server (no host, a broken socket, a timeout),
 * waiting longer with each attempt, up to the network retry limit; any other error goes on
 * downstream.
 */
fun <T> Flow<T>.retryOnError(): Flow<T> =
    retryWhen { cause, attempt -> cause.retryOnNetworkError(attempt) }
