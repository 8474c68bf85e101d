/*
 * Collects the given identification flow and passes each state to the collector, wrapped as
 * UiState.Success through StateEmitter.
 */
package app.ui.mydata

import app.model2.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.module.network.repository.IdentificationState

suspend fun CheckIdentifierBlockedSuspend(
    flow: Flow<IdentificationState>,
    collector: FlowCollector<UiState<IdentificationState>>
) {
    flow.collect(StateEmitter(collector))
}
