package app.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Runs the upstream of this flow on the IO dispatcher; the collector stays on its own context.
 */
fun <T> Flow<T>.applyDispatchers(): Flow<T> = flowOn(Dispatchers.IO)
