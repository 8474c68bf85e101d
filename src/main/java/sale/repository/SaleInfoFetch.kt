/*
 * Requests sales info for a channel, type and reference as a cold flow, logs every response, and
 * emits the whole response only when it succeeded with a body.
 */
package sale.repository

import app.events.toThrowable
import app.events.ErrorUtils
import kotlinx.coroutines.flow.flow

internal class SaleInfoFetch(
    private val repository: BuyRepository,
    private val salesChannel: Int,
    private val salesType: Int,
    private val salesReference: String,
) {

    fun fetch() = flow {
        val response = repository.spoApiEpc.salesInfoV3(salesChannel, salesType, salesReference)
        repository.logRepository.logResponse(response, "BuyRepository")
        if (response.isSuccessful && response.body != null) {
            emit(response)
        } else {
            val throwable = response.toThrowable()
            repository.logRepository.recordError(
                ErrorUtils.buildTag("", repository.javaClass.simpleName, "saleInfoV3"),
                throwable
            )
            // The logged throwable keeps the server details, while the thrown exception carries
            // only a fixed message.
            throw Exception("Check pay status error")
        }
    }
}
