package app.flow

import app.events.withContextSuspending
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

internal class UndispatchedCollector<T>(
    collector: FlowCollector<T>,
    val context: CoroutineContext
) : FlowCollector<T> {
    /**
     * Computed once at construction and passed to every emit, rather than derived again for each
     * value.
     */
    val contextHash = pd.u_2.b(context)

    // Built once so every emit reuses the same suspend function
    private val emitRef: suspend (T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T) {
        context.withContextSuspending(value, contextHash, emitRef)
    }
}
