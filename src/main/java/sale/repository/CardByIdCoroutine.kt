/*
 * Fetches one card by numeric id for a client through the repository's spoApiCac and emits the
 * response body. On failure it logs the error and throws, so the collector gets one body or
 * nothing.
 */
package sale.repository

import app.logarchive.recordError
import sale.repository.EmvCardsRepository as CardRepository
import kotlinx.coroutines.flow.FlowCollector
import util.buildTag
import util.extractThrowable

class CardByIdCoroutine(
    private val repository: CardRepository,
    private val cardId: Int,
    private val clientId: String
) {

    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val response = repository.spoApiCac.getEmvcardsforecommerceByIdV2(
            cardId.toString(),
            clientId
        )
        val body = response.body()

        // A successful status with a null body is handled as a failure as well.
        if (response.isSuccessful.not() || body == null) {
            repository.logRepository.recordError(
                tag = String().buildTag(repository::class.java.simpleName, "getCardById"),
                throwable = response.extractThrowable()
            )

            throw Exception("Get cards by id error. Empty body.")
        }

        collector.emit(body)
    }
}
