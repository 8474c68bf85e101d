package app.cardsui

import kotlinx.coroutines.flow.emitAll
import sale.repository.setDefaultCard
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
        emitAll(result)
    }.flowOn(cardRepository.dispatcher)
        .catch { stateLiveData.setValue(ConsumableValue(ActionMessage(CardsDetailsStatus.FETCH_ERROR))) }
        .collect {
            fetchCardById(methodId)
        }

}

/**
 * The coroutine CardsClickListener launches in the view model's scope: makes the card the
 * default payment card of the client account, then reloads it. The trailing continuation of the
 * Java call is always null.
 */
class SetDefaultSuspend(
    private val viewModel: CardsDetailsViewModel,
    private val accountId: Int,
    private val cardId: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.setDefault(accountId, cardId)
    }
}
