/*
 * Sends an update request carrying the given emvData for one card and client through spoApiCac,
 * then emits true to the collector. A non-success status is logged and thrown, so false is never
 * emitted and callers see failure only as an exception.
 */
package sale.repository

import app.logarchive.recordError
import sale.repository.EmvCardsRepository as CardRepository
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EMVUpdateCardRequest
import util.buildTag
import util.extractThrowable

class CardDeleteCoroutine(
    private val repository: CardRepository,
    private val cardId: Int,
    private val clientId: String,
    private val emvData: String
) {

    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        val response = repository.spoApiCac.updateEmvcardsforecommerceV2(
            cardId.toString(),
            clientId,
            EMVUpdateCardRequest(emvData)
        )

        // Only the status is checked here; the response body is never read.
        if (response.isSuccessful.not()) {
            repository.logRepository.recordError(
                tag = String().buildTag(CardRepository::class.java.simpleName, "deleteCard"),
                throwable = response.extractThrowable()
            )
            throw Exception("Delete card problem.")
        }

        collector.emit(true)
    }
}
