package app.errors

import kotlinx.coroutines.flow.Flow

/** Retries an API request flow the way the other network calls do (see simpleRetryWithHandler). */
fun <T> Flow<T>.retryApi(): Flow<T> = simpleRetryWithHandler()
