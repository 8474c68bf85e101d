/*
 * Waits 500 milliseconds, then emits the given throwable to the collector, wrapped as an error UI
 * state.
 */
package app.cardsui

import app.model2.ErrorName
import app.model2.UiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CardsListDelayedError {

    suspend fun <T> invoke(collector: FlowCollector<UiState<T>>, error: Throwable) {
        delay(500)
        collector.emit(UiState.Error(ErrorName(error)))
    }

}
