/*
 * Turns each refund quote emitted by a flow into view model updates. emit passes the value to
 * handleResponse, which either posts a PRODUCT_NOT_AVAILABLE result event for a null response or
 * combines the product from the pair given at construction with the response through buildUiModel.
 */
package app.productreturn

import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.RefundForProductsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.ValidationsResponse
import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnViewModel

class ProductFetchCollector<T>(private val viewModel: ProductReturnViewModel, private val productResponse: Pair<ProductResourceV2?, ValidationsResponse.Embedded.SPOValidationV2GET?>) : FlowCollector<RefundForProductsResponse?> {

    override suspend fun emit(value: RefundForProductsResponse?) {
        handleResponse(value)
    }

    private suspend fun handleResponse(response: RefundForProductsResponse?) {
        // A null response posts the event and returns, so buildUiModel is never called without
        // refund data.
        if (response == null) {
            viewModel.resultEvent.setValue(ConsumableValue(ActionMessage(ProductReturnViewModel.ResultType.PRODUCT_NOT_AVAILABLE, null)))
            return
        }
        // If the pair holds no product, nothing is built and no event is posted.
        val mProduct = productResponse.first ?: return
        viewModel.buildUiModel(mProduct, response)
    }

}
