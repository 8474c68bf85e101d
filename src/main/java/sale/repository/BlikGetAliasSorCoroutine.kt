/*
 * Fetches BLIK aliases for alias and logs the reply. It then emits the reply as Left on success,
 * or as Right holding an Exception that quotes the error body.
 */
package sale.repository

import kotlinx.coroutines.flow.FlowCollector
import app.model2.Either
import retrofit2.Response

internal suspend fun FlowCollector<Either<Response<*>, Exception>>.blikGetAliasSorCoroutine(
    buyRepository: BuyRepository,
    alias: String
) {
    val response = buyRepository.spoApiEpc.blikAliasesV1(alias)
    buyRepository.logRepository.logResponse(response, "BuyRepository")
    if (response.isSuccessful) {
        emit(Either.Left(response))
    } else {
        emit(Either.Right(Exception("SaleByAlias fetch error: ${response.errorBody()}")))
    }
}
