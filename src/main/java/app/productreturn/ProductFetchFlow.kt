/*
 * Loads a product and its multitrip ticket validation together, stores the product name and code
 * on the view model, then asks for a refund quote for the given quantity. Each combined product
 * and ticket pair starts its own refund request, whose responses go with that pair to
 * ProductFetchCollector. Both request flows run on the context given by repository.clientSettings.
 */
package app.productreturn

import app.events.CoroutineUtils
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnViewModel
import sale.repository.ProductByIdCoroutine
import sale.repository.RefundForProductCoroutine

class ProductFetchFlow(
    private val viewModel: ProductReturnViewModel,
    private val productId: Int,
    private val quantity: Int
) {
    suspend fun invoke() {
        val repository = viewModel.productRepository
        val productFlow = CoroutineUtils.flowOnContext(
            flow { ProductByIdCoroutine(repository, productId)(this) },
            repository.clientSettings
        )
        val multitripFlow = viewModel.ciCoRepository.getValidationMultitripTickets(productId)
        // Emits once both flows have produced a value, then again whenever either emits, pairing
        // their latest values.
        val combined = combine(productFlow, multitripFlow) { product, ticketResult ->
            kotlin.Pair(product, ticketResult)
        }
        // A failure in either upstream goes to onFetchProductError and ends collection.
        combined.catch { throwable -> viewModel.onFetchProductError(throwable) }
            .collect { result ->
                val product = result.first
                viewModel.productName = product?.codedPGID
                viewModel.productCode = product?.pgid
                // A missing product sends -1 as the definition id and nulls for the other refund
                // inputs.
                val productDefinitionId = product?.productDefinitionId ?: -1
                val codedPGID = product?.codedPGID
                val pgid = product?.pgid
                val salePrice = product?.salePrice
                val refundFlow = (
                    RefundForProductCoroutine(
                        repository,
                        quantity,
                        codedPGID,
                        pgid,
                        productDefinitionId,
                        salePrice
                    )
                ).asFlow()
                val responseFlow = CoroutineUtils.flowOnContext(refundFlow, repository.clientSettings)
                // Refund errors go to FetchErrorHandler; each nested collect finishes before the
                // next combined value is handled.
                responseFlow.catch(FetchErrorHandler(viewModel)).collect(
                    ProductFetchCollector<Any>(viewModel, result)
                )
            }
    }
}
