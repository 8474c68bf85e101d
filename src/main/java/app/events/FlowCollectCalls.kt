package app.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/** Collects the flow, handing each value to [action] in turn; returns when the flow completes. */
suspend fun <T> Flow<T>.collectEach(action: suspend (T) -> Unit) = collect { value -> action(value) }

/** Collects the flow for its side effects only (its values are dropped). */
suspend fun <T> Flow<T>.collectAll() = collect()
