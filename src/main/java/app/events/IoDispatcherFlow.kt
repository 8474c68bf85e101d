package app.events

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Runs the upstream of this flow (the requests and the onEach steps before it) on the IO
 * dispatcher; the collector stays on its own context.
 */
fun <T> Flow<T>.applyIoDispatcher(): Flow<T> = flowOn(Dispatchers.IO)
