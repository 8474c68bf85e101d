// threadContextElements is internal to kotlinx-coroutines; this collector mirrors its own
// UndispatchedContextCollector, so it reads the same value.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import app.events.withContextSuspending
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements

internal class UndispatchedCollector<T>(
    collector: FlowCollector<T>,
    val context: CoroutineContext
) : FlowCollector<T> {
    /**
     * Computed once at construction and passed to every emit, rather than derived again for each
     * value.
     */
    val contextHash = threadContextElements(context)

    // Built once so every emit reuses the same suspend function
    private val emitRef: suspend (T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T) {
        context.withContextSuspending(value, contextHash, emitRef)
    }
}
