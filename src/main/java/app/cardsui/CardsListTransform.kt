/*
 * Relays each Either from the wrapped flow to a UI-state collector. A Left list becomes a success
 * state holding the whole Either, and a Right throwable becomes an error state.
 */
package app.cardsui

import app.model2.Either
import app.model2.ErrorName
import app.model2.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.quamedex.ui.cards.CardsViewModel

class CardsListTransform<T>(
    private val flow: Flow<Either<List<T>, Throwable?>>,
    private val model: CardsViewModel
) {


    suspend fun invoke(collector: FlowCollector<UiState<Either<List<T>, Throwable?>>>) {
        flow.collect(object: FlowCollector<Either<List<T>, Throwable?>> {
            override suspend fun emit(value: Either<List<T>, Throwable?>) {
                when (value) {
                    is Either.Left -> {
                        collector.emit(UiState.Success(value))
                        // Runs only after the success state has been emitted, and sets
                        // selectedIndex to the list size, or 0 when the list is null.
                        model.selectedIndex = value.value?.size ?: 0
                    }

                    is Either.Right -> collector.emit(UiState.Error(ErrorName(value.value)))
                }
            }
        })
    }
}
