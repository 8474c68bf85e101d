/*
 * Sends a BLIK sale request, logs the reply and emits its body. Any other outcome records the
 * error and throws, so the flow ends in failure.
 */
package sale.repository

import app.logarchive.recordError
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikSaleRequestV2
import app.events.ErrorUtils

internal suspend fun FlowCollector<Any>.blikSaleCoroutine(
    buyRepository: BuyRepository,
    saleRequest: BlikSaleRequestV2
) {
    val saleResponse = buyRepository.spoApiEpc.blikSalesV2(saleRequest)
    buyRepository.logRepository.logResponse(saleResponse, "BuyRepository")
    val data = saleResponse.body()
    // A successful reply with no body also counts as a failure.
    if (saleResponse.isSuccessful && data != null) {
        emit(data)
        return
    }
    buyRepository.logRepository.recordError(
        tag = ErrorUtils.errorMessage("", buyRepository.javaClass.simpleName, "blikSale"),
        throwable = ErrorUtils.throwableOf(saleResponse)
    )
    throw Exception("Blik sale error.")
}
