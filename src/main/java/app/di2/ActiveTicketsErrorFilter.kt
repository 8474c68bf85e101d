/*
 * Allows unlimited retries, but only for NoSuchElementException; the collector and attempt count
 * go unused.
 */
package app.di2

import kotlinx.coroutines.flow.FlowCollector

class ActiveTicketsErrorFilter {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable, attempt: Long): Boolean {
        return cause is NoSuchElementException
    }
}
