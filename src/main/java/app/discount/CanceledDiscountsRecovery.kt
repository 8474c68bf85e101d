/*
 * Adapts a suspend block into a flow catch handler, ignoring collector and cause.
 */
package app.discount

import kotlinx.coroutines.flow.FlowCollector

class CanceledDiscountsRecovery(private val block: suspend () -> Unit) {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        block()
    }
}
