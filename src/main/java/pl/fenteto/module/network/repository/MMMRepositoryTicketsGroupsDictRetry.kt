/*
 * Retry predicate for the tickets groups dictionary that delegates to retryOnNetworkError with the
 * attempt count.
 */
package pl.fenteto.module.network.repository

import errors.retryOnNetworkError

internal suspend fun retryTicketsGroupsDict(
    cause: Throwable,
    attempt: Long,
) = cause.retryOnNetworkError(attempt)
