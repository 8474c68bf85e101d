/*
 * Runs a settlement refund for a ProductReturnViewModel. refundAction builds a
 * SettlementRefundCoroutine from the request fields and the view model's product name, code and
 * repository. It runs that coroutine's flow on the repository's clientSettings context and hands
 * each emitted result to RefundResultCollector. RefundActionCoroutine wraps the same call as a
 * suspend function of a CoroutineScope so it can be launched.
 */
package app.productreturn

import app.logarchive.logError
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnViewModel
import sale.repository.SettlementRefundCoroutine

suspend fun ProductReturnViewModel.refundAction(
    request: RefundData,
    refreshAfterRefund: Boolean
) {
    // Arguments are positional, so their order must match the constructor; the literal true is
    // always passed between refundBalance and reason.
    val coroutine = SettlementRefundCoroutine(
        request.contractId,
        request.saleItemId,
        request.siCompanyId,
        request.saleProductDescr,
        request.productDefinitionId,
        request.salePrice,
        productName,
        productCode,
        productRepository,
        request.refundBalance,
        true,
        request.reason,
        request.amount
    )
    // flowOn moves only the upstream flow to clientSettings. catch handles only upstream
    // exceptions, so an exception thrown inside RefundResultCollector is not turned into
    // REFUND_ERROR.
    coroutine.asFlow()
        .flowOn(productRepository.clientSettings)
        .catch {
            // After logging, REFUND_ERROR is posted and the flow ends, so the collector receives
            // nothing further.
            logRepository.logError("refundAction error", className)
            resultEvent.setValue(ConsumableValue(ActionMessage(ProductReturnViewModel.ResultType.REFUND_ERROR, null)))
        }
        .collect(RefundResultCollector(this@refundAction, refreshAfterRefund))
}

/**
 * The coroutine RefundButtonListener launches in the view model's scope once the refund swipe is
 * confirmed. The trailing continuation of the Java call is always null.
 */
class RefundActionCoroutine(
    private val viewModel: ProductReturnViewModel,
    private val request: RefundData,
    private val refreshAfterRefund: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * The scope argument is not used; the refund runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.refundAction(request, refreshAfterRefund)
    }
}
