package app.errors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen

/**
 * Retries this flow through [retryHandler]: network, missing-element and auth errors are retried
 * with a growing delay (at most six times); anything else, or an error after the last attempt, is
 * passed on downstream, where a catch can handle it.
 */
fun <T> Flow<T>.retryWithHandler(): Flow<T> =
    retryWhen { throwable, attempt ->
        throwable.retryHandler(attempt)
    }

/** Call form of [Flow.retryWithHandler]: `retryWithHandler(flow)`. */
@JvmName("retryFlowWithHandler")
fun <T> retryWithHandler(flow: Flow<T>): Flow<T> = flow.retryWithHandler()

/**
 * Retries this flow on the same errors as [retryWithHandler]; an exception that is not retried
 * (including one thrown in an upstream onEach) goes on to the next catch.
 */
fun <T> Flow<T>.exceptionRetrying(): Flow<T> =
    retryWhen { throwable, attempt ->
        throwable.retryHandler(attempt)
    }

