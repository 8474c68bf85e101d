/*
 * Lets a collector of UiState receive bare identification states by wrapping each one in
 * UiState.Success before passing it on.
 */
package app.ui.mydata

import app.model2.UiState
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.module.network.repository.IdentificationState

internal class StateEmitter(
    private val collector: FlowCollector<UiState<IdentificationState>>
) : FlowCollector<IdentificationState> {

    override suspend fun emit(value: IdentificationState) {
        collector.emit(UiState.Success(value))
    }
}
