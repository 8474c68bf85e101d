package app.cardsui

import app.logarchive.LogManager
import app.model2.ActionMessage
import app.model2.ConsumableValue
import java.util.function.Supplier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import menu.MenuNavigator
import pl.fenteto.spo.mob.quamedex.ui.cards.CardsDetailsViewModel
import sale.repository.BuyRepository
import sale.repository.CardDeleteCoroutine
import sale.repository.EmvCardsRepository

/*
 * The call forms the card details screen (CardDetailsFragment) uses.
 */

/** Fetches the card [cardId] of the signed-in account; the result is posted to stateLiveData. */
internal fun CardsDetailsViewModel.loadCardDetails(cardId: Int) = fetchCardById(cardId)

/** The value an event carries. */
internal val <T> ConsumableValue<T>.content: T
    get() = value

/** The status a message reports. */
internal val <T : Enum<T>> ActionMessage<T>.status: T
    get() = action

/** Whether the app module [module] (e.g. "skup") is on. */
internal fun MenuNavigator.isModuleEnabled(module: String): Boolean = isEnabled(module)

/** Reads the signed-in client account id (null when there is none) each time it is asked. */
internal val BuyRepository.clientAccountIdStore: Supplier<Int?>
    get() = Supplier { userManager.getClientAccountId() }

/**
 * Removes the card [cardId] of the client account [clientAccountId]: the card is updated with
 * [availabilityEndDate] as its end date (CardDeleteCoroutine), on the repository's dispatcher.
 * Emits true once removed; a failed call is logged and thrown.
 */
internal fun EmvCardsRepository.deleteCard(clientAccountId: Int, cardId: String, availabilityEndDate: String): Flow<Boolean> =
    flow { CardDeleteCoroutine(this@deleteCard, clientAccountId, cardId, availabilityEndDate)(this) }
        .flowOn(dispatcher)

/** The log of the cards repository. */
internal val EmvCardsRepository.logger: LogManager
    get() = logRepository

/** Shows [items] as the card pictures of the pager. */
internal fun CardListAdapter.setItems(items: List<CardItemModel>?) = replaceItems(items)
