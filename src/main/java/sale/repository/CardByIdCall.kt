package sale.repository

import sale.repository.EmvCardsRepository as CardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EmvcardsResponse

/**
 * The payment card [cardId] of the client account [clientAccountId], fetched on the repository's
 * dispatcher. A failed call is logged and thrown (CardByIdCoroutine), so collectors get the card
 * or an error.
 */
fun CardRepository.getCardById(clientAccountId: Int, cardId: String): Flow<EmvcardsResponse.Item?> =
    flow<Any> { CardByIdCoroutine(this@getCardById, clientAccountId, cardId)(this) }
        .map { it as EmvcardsResponse.Item? }
        .flowOn(dispatcher)
