/*
 * Loads the product list for the current client account id and emits it. A 404 is treated as
 * having no products and emits an empty list without logging, while any other failure is logged
 * and thrown.
 */
package sale.repository

import app.logarchive.recordError
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2
import util.buildTag
import util.extractThrowable

class ProductsV2Coroutine(
    private val repository: ProductRepository
) {

    suspend operator fun invoke(collector: FlowCollector<List<ProductResourceV2>?>) {
        val response = repository.spoApiEpi.getProductsV2(
            clientAccountId = repository.userAccountRepository.fetchClientAccountId(),
        )

        if (!response.isSuccessful) {
            if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                collector.emit(emptyList())
            } else {
                repository.logRepository.recordError(
                    tag = String().buildTag(repository::class.java.simpleName, "getProductsV2"),
                    throwable = response.extractThrowable()
                )
                throw Exception("Error fetch products")
            }
        } else {
            // Emits null when the body or its _embedded part is missing, which differs from the
            // empty list sent on 404.
            collector.emit(response.body()?._embedded?.productResourceV2List)
        }
    }
}
