package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * upstream with its failures handled: an exception ends the flow quietly after onError ran
 * (cancellation is passed on as usual).
 */
class CatchingFlow<T>(
    private val upstream: Flow<T>,
    private val onError: suspend (Throwable) -> Unit,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.catch { onError(it) }.collect(collector)
    }
}
