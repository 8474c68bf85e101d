package sale.repository

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import app.events.ErrorUtils

/**
 * Every response is logged before the status check. A failure is recorded and then thrown, so
 * collectors never receive an unsuccessful response.
 */
internal suspend fun FlowCollector<Response<*>>.blikGetAliasCoroutine(
    buyRepository: BuyRepository,
    alias: String
) {
    val response = buyRepository.spoApiEpc.blikAliasesV1(alias)
    buyRepository.logRepository.logResponse(response, "BuyRepository")
    if (response.isSuccessful.not()) {
        buyRepository.logRepository.recordError(
            ErrorUtils.errorMessage(
                "",
                BuyRepository::class.java.simpleName,
                "blikGetAlias"
            ), ErrorUtils.throwableOf(response)
        )
        throw Exception("SaleByAlias fetch error")
    }
    emit(response)
}
