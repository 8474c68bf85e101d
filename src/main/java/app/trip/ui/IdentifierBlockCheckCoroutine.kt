/*
 * Re-emits every IdentificationState from the given flow to the collector, wrapped as
 * UiState.Success, so no other UiState is produced here. invoke suspends until the source flow
 * completes, and any exception from the flow reaches the caller.
 */
package app.trip.ui

import app.model2.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.module.network.repository.IdentificationState

class IdentifierBlockCheckCoroutine(private val flow: Flow<IdentificationState>) {

    suspend operator fun invoke(collector: FlowCollector<UiState.Success<IdentificationState>>) {
        flow.collect(IdentifierStateCollector(collector))
    }

    private class IdentifierStateCollector(
        private val downstream: FlowCollector<UiState.Success<IdentificationState>>
    ) : FlowCollector<IdentificationState> {
        override suspend fun emit(value: IdentificationState) {
            downstream.emit(UiState.Success(value))
        }
    }
}
