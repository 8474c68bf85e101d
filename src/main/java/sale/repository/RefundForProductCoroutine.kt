/*
 * Asks the refund-for-products endpoint to refund a given quantity of a product and emits the
 * result into a flow. A usable response body is emitted as it is. A 404 emits null. Any other
 * outcome is logged and raised as an exception.
 */
package sale.repository

import app.events.ErrorUtils
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.RefundForProductsRequest

class RefundForProductCoroutine(private val repository: ProductRepository, private val productId: Int, private val operationId: String?, private val prevOperationId: String?, private val quantity: Int, private val channelId: Int?) {
    suspend fun invoke(flowCollector: FlowCollector<Any?>) {
        val refundForProductsRequest = RefundForProductsRequest(productId, operationId, prevOperationId, quantity, channelId)
        val response = repository.spoApiEpi.refundforproducts(refundForProductsRequest)
        // A success code with an empty body does not match here. Unless that code is 404, it ends
        // in the error branch below.
        if (response.isSuccessful && response.body() != null) {
            flowCollector.emit(response.body())
        } else if (response.raw().code != 404) {
            val throwable = ErrorUtils.toThrowable(response)
            repository.logRepository.recordError(ErrorUtils.buildMessage("", repository.javaClass.simpleName, "refundForProduct"), throwable)
            throw Exception("Cannot refund product")
        } else {
            // A 404 means there is nothing to refund
            flowCollector.emit(null)
        }
    }
}
