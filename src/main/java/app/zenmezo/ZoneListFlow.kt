/*
 * Wraps each zone list from the upstream flow in a Success state, in order. It emits no Loading or
 * Error, and upstream exceptions propagate out of collect.
 */
package app.zenmezo

import app.model2.UiState
import app.transactions2.Zone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow<List<Zone>> -> Flow<UiState<List<Zone>>>
 */
class ZoneListFlow(
    private val upstream: Flow<List<Zone>>
) : Flow<UiState.Success<List<Zone>>> {

    override suspend fun collect(collector: FlowCollector<UiState.Success<List<Zone>>>) {
        upstream.collect { list ->
            collector.emit(UiState.Success(list))
        }
    }
}
