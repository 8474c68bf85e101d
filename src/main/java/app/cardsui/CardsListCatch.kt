/*
 * Emits an error UI state for a non-null throwable, and a loading state when the throwable is
 * null.
 */
package app.cardsui

import app.model2.ErrorName
import app.model2.UiState
import kotlinx.coroutines.flow.FlowCollector

class CardsListCatch {

    suspend fun <T> invoke(collector: FlowCollector<UiState<T>>, error: Throwable?) {
        if (error != null) collector.emit(UiState.Error(ErrorName(error)))
        else collector.emit(UiState.Loading)
    }

}
