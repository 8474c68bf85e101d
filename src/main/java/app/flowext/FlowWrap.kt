package app.flowext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Moves the work above this call (requests and their onEach handlers) off the caller's thread,
 * onto the IO dispatcher. Errors still reach the catch below it.
 */
fun <T> Flow<T>.wrapFlow(): Flow<T> = flowOn(Dispatchers.IO)
