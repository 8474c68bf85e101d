package app.flow

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.sale.buy.BasketErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * [upstream] with its errors handed to [onError], a compiled `catch` block (a suspend lambda taking
 * the collector and the throwable, e.g. BasketErrorHandler); the flow then completes.
 */
fun <T> CatchingFlow(upstream: Flow<T>, onError: BasketErrorHandler): Flow<T> =
    upstream.catch { e ->
        val collector = this
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            onError.invoke(collector, e, continuation)
        }
    }
