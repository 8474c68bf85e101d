package app.cardsui

import app.model2.Either
import app.model2.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EmvcardsResponse
import pl.fenteto.spo.mob.quamedex.ui.cards.CardsViewModel
import sale.repository.getCards

/**
 * The payment cards of the signed-in client account as screen states: Idle while they load, then
 * Success with the list (Either.Left) or Error; a failed fetch shows its error after a short delay
 * (CardsListDelayedError), and a fetch that ended without error ends with Loading (CardsListCatch),
 * which hides the loading view. [forceRefresh] asks the server even when cards are cached. Null
 * when no client account is signed in (logged).
 */
fun CardsViewModel.cardsList(forceRefresh: Boolean): Flow<UiState<Either<List<EmvcardsResponse.Item>, Throwable?>>>? {
    val clientAccountId = userManager.getClientAccountId()
    if (clientAccountId == null) {
        logError("CardsViewModel.cardsList(), clientAccountId is null")
        return null
    }
    @Suppress("UNCHECKED_CAST")
    val cards = cardRepository.getCards(forceRefresh, clientAccountId)
        .flowOn(cardRepository.dispatcher) as Flow<Either<List<EmvcardsResponse.Item>, Throwable?>>
    return flow { CardsListTransform(cards, this@cardsList).invoke(this) }
        .onStart { emit(UiState.Idle) }
        .catch { CardsListDelayedError().invoke(this, it) }
        .onCompletion { if (it == null) CardsListCatch().invoke(this, null) }
}
