/*
 * Resolves a product by id, first from the repository's products list and otherwise from
 * spoApiEpi, and emits it to the collector. A failed remote lookup is logged and thrown instead of
 * emitted.
 */
package sale.repository

import app.logarchive.recordError
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2
import util.buildTag
import util.extractThrowable

class ProductByIdCoroutine(
    private val repository: ProductRepository,
    private val productId: Int
) {

    suspend operator fun invoke(collector: FlowCollector<ProductResourceV2?>) {
        // Use the cached product when present, otherwise fetch it.
        repository.products
            ?.filter { it?.productId == productId }
            ?.firstOrNull()
            ?.also { product ->
                return collector.emit(product)
            }

        val response = repository.spoApiEpi.findProductByProductIdV2(productId)
        if (response.isSuccessful.not()) {
            repository.logRepository.recordError(
                tag = String().buildTag(repository::class.java.simpleName, "getProductById"),
                throwable = response.extractThrowable()
            )
            throw Exception("Not found product")
        }

        collector.emit(response.body())
    }
}
