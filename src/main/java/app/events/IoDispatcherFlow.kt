package app.events

import kotlinx.coroutines.flow.Flow

/**
 * The IO step of the consents and transaction-details loads. Their requests already run on their
 * repositories' IO dispatchers (flowOn there), and the onEach steps before this call set LiveData
 * values (setValue), which must run on the main thread of the collecting view-model scope; so the
 * flow is left on the collector's context.
 */
fun <T> Flow<T>.applyIoDispatcher(): Flow<T> = this
