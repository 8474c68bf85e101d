// withContextUndispatched is internal to kotlinx-coroutines; flow collectors of this app switch
// context the same way it does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.events

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.withContextUndispatched

/**
 * Runs [block] with [value] in this context without dispatching: the thread-context elements of
 * this context ([countOrElement], from threadContextElements) are installed for the call and
 * restored afterwards, also when [block] suspends or throws.
 */
internal suspend fun <T, V> CoroutineContext.withContextSuspending(
    value: V,
    countOrElement: Any,
    block: suspend (V) -> T
): T = withContextUndispatched(this, value, countOrElement, block)
