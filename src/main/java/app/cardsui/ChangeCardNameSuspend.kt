/*
 * Renames a card: posts START_LOADING, chooses the name, looks up the client account, runs the
 * repository rename on the repository dispatcher and posts CHANGE_SUCCESS or CHANGE_ERROR to
 * stateLiveData.
 */
package app.cardsui

import app.logarchive.logError
import kotlinx.coroutines.flow.emitAll
import sale.repository.setCardName
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.spo.mob.quamedex.ui.cards.CardsDetailsViewModel
import pl.fenteto.spo.mob.quamedex.ui.cards.CardsDetailsViewModel.CardsDetailsStatus

suspend fun CardsDetailsViewModel.changeCardName(cardName: String?, card: CardDetailsUiModel?) {
    stateLiveData.setValue(ConsumableValue(ActionMessage<CardsDetailsStatus>(CardsDetailsStatus.START_LOADING)))

    // A null or empty name falls back to the card number, then to an empty string. For example, ""
    // with card number "1234" gives "1234".
    val name = cardName.let {
        if (it.isNullOrEmpty()) card?.cardNumber ?: "" else it
    }
    val clientAccountId = buyRepository.accountStorage.getClientAccountId()
    // Without an account id the rename is never sent; only an error is logged and posted.
    if (clientAccountId == null) {
        cardRepository.logRepository.logError("CardsDetailsViewModel.onChangeCardName(), clientAccountId is null", null)
        stateLiveData.setValue(ConsumableValue(ActionMessage(CardsDetailsStatus.CHANGE_ERROR)))
        return
    }

    // flowOn moves only this block to the repository dispatcher; catch and collect stay on the
    // caller's context.
    flow {
        val result = cardRepository.setCardName(
                clientAccountId,
                card?.cardId.toString(),
                card?.availabilityEndDate ?: "",
                name,
                state = card?.isActive ?: true
        )
        // Every value the repository flow emits posts CHANGE_SUCCESS again, and a flow that
        // completes without emitting posts nothing.
        emitAll(result)
    }.flowOn(cardRepository.dispatcher)
        .catch { stateLiveData.setValue(ConsumableValue(ActionMessage(CardsDetailsStatus.CHANGE_ERROR))) }
        .collect { stateLiveData.setValue(ConsumableValue(ActionMessage(CardsDetailsStatus.CHANGE_SUCCESS))) }

}
