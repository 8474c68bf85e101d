/*
 * Adapts a collector of UiState<Unit> so that it can collect InstanceState values, converting each
 * one before passing it on.
 */
package app.carrier2

import app.instance.InstanceState
import app.model2.ErrorName
import app.model2.UiState
import kotlinx.coroutines.flow.FlowCollector

internal class RegIdStatusMapper(private val upstream: FlowCollector<UiState<Unit>>) : FlowCollector<InstanceState> {
    override suspend fun emit(value: InstanceState) {
        upstream.emit(
                when (value) {
                            InstanceState.ACTIVE -> UiState.Success(Unit)
                            // ERROR and every other state both become Error, and the two differ
                            // only in the throwable's message.
                            InstanceState.ERROR -> UiState.Error(ErrorName(Throwable("AppInstanceManager.AdditionalInstanceChecker.ERROR")))
                            else -> UiState.Error(ErrorName(Throwable("AppInstanceManager.AdditionalInstanceChecker.IDLE")))
                        }
        )
    }
}
