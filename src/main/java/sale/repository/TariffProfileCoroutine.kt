/*
 * Fetches a tariff profile by id through spoApiTar and emits the body. A 404 emits null, and any
 * other failure is logged and thrown.
 */
package sale.repository

import app.logarchive.recordError
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.FlowCollector
import util.buildTag
import util.extractThrowable

class TariffProfileCoroutine(
    private val repository: ProductRepository,
    private val tariffId: Int
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val response = repository.spoApiTar.getTariffProfileV2(tariffId)

        if (response.isSuccessful) {
            collector.emit(response.body())
        } else {
            if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                // This null cannot be told apart from a successful response that had no body,
                // since both emit null.
                collector.emit(null)
            } else {
                repository.logRepository.recordError(
                    tag = String().buildTag(repository::class.java.simpleName, "getTariffProfile"),
                    throwable = response.extractThrowable()
                )
                throw Exception("Error fetch tariff profile")
            }
        }
    }
}
