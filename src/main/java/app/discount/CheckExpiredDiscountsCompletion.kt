/*
 * Flow catch handler that runs the stored block, ignoring collector and cause.
 */
package app.discount

import kotlinx.coroutines.flow.FlowCollector

class CheckExpiredDiscountsCompletion(private val block: suspend () -> Unit) {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        block()
    }
}
