/*
 * Looks up card details for a card token by wrapping it in CardTokenDataRequestV1 and calling
 * spoApiEpc, then emits the response body. A failed status or a null body is logged under the
 * epcCardInfo tag and thrown before anything is emitted.
 */
package sale.repository

import app.logarchive.recordError
import sale.repository.EmvCardsRepository as CardRepository
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.CardTokenDataRequestV1
import util.buildTag
import util.extractThrowable

class EpcCardInfoCoroutine(
    private val repository: CardRepository,
    private val cardToken: String,
) {

    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val response = repository.spoApiEpc.cardTokenDataV1(
            CardTokenDataRequestV1(cardToken)
        )

        // The body is read before the check so that a null body shares the error path.
        val body = response.body()

        if (response.isSuccessful.not() || body == null) {
            repository.logRepository.recordError(
                tag = String().buildTag(repository::class.java.simpleName, "epcCardInfo"),
                throwable = response.extractThrowable()
            )

            throw Exception("Fetch card problem")
        }

        collector.emit(body)
    }
}
