/*
 * Runs the BLIK sale-by-alias request when the flow is collected and emits its sale id. On failure
 * it logs the error and throws, which fails the collector's flow.
 */
package sale.repository

import app.events.formatMessage
import app.events.throwable
import kotlinx.coroutines.flow.flow
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikSaleByAliasesRequestV2

fun BuyRepository.blikSaleByAlias(request: BlikSaleByAliasesRequestV2) = flow {
    val response = spoApiEpc.blikSaleByAliasesV2(request)
    logRepository.logResponse(response, "BuyRepository")
    when {
        response.isSuccessful -> {
            // A successful reply with no body emits null rather than failing.
            emit(response.body?.idSale)
        }
        else -> {
            logRepository.recordError(String().formatMessage(this@blikSaleByAlias.javaClass.simpleName, "blikSaleByAlias"), response.throwable)
            throw Exception("Blik sale by alias error.")
        }
    }
}
