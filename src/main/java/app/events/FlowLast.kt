package app.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.lastOrNull

/**
 * Collects a finite flow to its end and returns the last value it emitted, or null when it
 * emitted nothing.
 */
suspend fun <T> Flow<T>.collectLast(): T? = lastOrNull()
