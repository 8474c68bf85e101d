@file:JvmName("FlowCatch")

package wallet.charge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Java form of `flow.catch(handler)`: Java cannot call `catch`, a keyword there. The handler is a
 * suspend lambda written in Java (FlowCollector, Throwable, Continuation), e.g.
 * BlikSaleErrorHandler; it runs for an upstream failure and may emit a replacement value.
 */
fun <T> catchErrors(flow: Flow<T>, handler: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> =
    flow.catch(handler)
