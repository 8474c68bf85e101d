/*
 * Requests the info for one sale and emits the response only when the request succeeded and
 * returned a body.
 */
package sale.repository

import app.events.ErrorUtils
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response as ApiResponse

class SaleInfoFlow internal constructor(
    private val repository: BuyRepository,
    private val saleId: Long,
) {

    suspend fun collect(collector: FlowCollector<ApiResponse<*>>) {
        val response: ApiResponse<*> =
            repository.spoApiEpc.salesInfoV2(saleId.toInt())
        // Every response is logged before its outcome is checked, whether it succeeded or not.
        repository.logRepository.logResponse(response, "BuyRepository")
        val body: Any? = response.body
        if (response.isSuccessful && body != null) {
            collector.emit(response)
        } else {
            // On failure the error is taken from the response and recorded, then an exception is
            // thrown, so the collector receives nothing from this call.
            val throwable: Throwable = ErrorUtils.extractThrowable(response)
            repository.logRepository.recordError(
                ErrorUtils.formatMessage(
                    "",
                    repository::class.java.simpleName,
                    "saleInfo",
                ),
                throwable,
            )
            throw Exception("Check pay status error")
        }
    }
}
