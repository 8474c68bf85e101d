package app.errors

import kotlinx.coroutines.flow.Flow

/** Call form of [Flow.simpleRetryWithHandler]: `simpleRetryWithHandler(flow)`. */
fun <T> simpleRetryWithHandler(flow: Flow<T>): Flow<T> = flow.simpleRetryWithHandler()
