/*
 * Forwards each emitted hash string to the onHashReady callback, in emission order.
 */
package pep.payform.coroutines

import kotlinx.coroutines.flow.FlowCollector

class HashCollector(
    private val onHashReady: suspend (hash: String) -> Unit
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        onHashReady(value)
    }
}
