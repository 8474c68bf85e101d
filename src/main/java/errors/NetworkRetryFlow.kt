package errors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen

/**
 * Runs the flow again after a failure to reach the server, as Throwable.retryOnNetworkError
 * decides for each attempt (a growing wait, up to the network retry limit); any other error goes
 * on downstream.
 */
fun <T> Flow<T>.retryOnNetworkError(): Flow<T> =
    retryWhen { cause, attempt -> cause.retryOnNetworkError(attempt) }
