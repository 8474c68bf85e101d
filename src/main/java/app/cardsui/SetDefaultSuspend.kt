package app.cardsui

import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.spo.mob.quamedex.ui.cards.CardsDetailsViewModel
import pl.fenteto.spo.mob.quamedex.ui.cards.CardsDetailsViewModel.CardsDetailsStatus

suspend fun CardsDetailsViewModel.setDefault(cardId: Int, methodId: Int) {

    stateLiveData.setValue(ConsumableValue(ActionMessage<CardsDetailsStatus>(CardsDetailsStatus.START_LOADING)))

    // Failures are reported as FETCH_ERROR. On success no status is posted here; the card is
    // fetched again by methodId.
    flow {
        val result =  cardRepository.setDefaultCard(cardId, methodId)
        emit(result)
    }.flowOn(cardRepository.dispatcher)
        .catch { stateLiveData.setValue(ConsumableValue(ActionMessage(CardsDetailsStatus.FETCH_ERROR))) }
        .collect {
            fetchCardById(methodId)
        }

}
