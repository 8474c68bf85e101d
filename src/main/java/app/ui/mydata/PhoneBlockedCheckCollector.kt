/*
 * Re-emits every IdentificationState from the source flow as UiState.Success into the supplied
 * collector, suspending until that source flow finishes.
 */
package app.ui.mydata

import app.model2.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.module.network.repository.IdentificationState

class PhoneBlockedCheckCollector(
    private val flow: Flow<IdentificationState>
) {
    suspend fun collectInto(
        downstream: FlowCollector<UiState.Success<IdentificationState>>
    ) {
        flow.collect {
            downstream.emit(UiState.Success(it))
        }
    }
}
