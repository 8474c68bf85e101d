package app.discount

import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs the given block when the canceled discounts flow fails.
 */
class CanceledDiscountsCheck(private val block: suspend () -> Unit) {
    /**
     * The cause is not inspected, so block runs for every failure passed in.
     */
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        block()
    }
}
