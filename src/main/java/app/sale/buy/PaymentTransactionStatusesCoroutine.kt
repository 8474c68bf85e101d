/*
 * Sends a payment's final status for a contract and signals TRANS_DONE after a paid update gets a
 * response. Each emitted response goes to the waiter. Errors pass through the imported retry
 * operator, and any that remain reach the error handler.
 */
package app.sale.buy

import app.errors.simpleRetryWithHandler as simpleRetry
import app.model2.ConsumableValue
import app.model2.ActionMessage as EventData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.PaymentTransactionStatusRequest
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel

class PaymentTransactionStatusesCoroutine(
    private val isPaid: Boolean,
    private val transactionId: Long,
    private val contractId: Int,
    private val viewModel: BuyViewModel
) {
    suspend operator fun invoke() {
        // The transaction id is sent only for a paid status. For example, isPaid false with id 42
        // sends "Canceled" and a null id.
        val paidStatus = if (isPaid) "Paid" else "Canceled"
        val paidSimpleTrx = if (isPaid) transactionId.toString() else null
        val paymentTransactionStatusRequest =
            PaymentTransactionStatusRequest(paidStatus, contractId, paidSimpleTrx, "Ecommerc")

        viewModel.buyRepository.paymentTransactionStatus(paymentTransactionStatusRequest)
            .onEach { TransactionStatusWaiter(isPaid, viewModel)(it) }
            .simpleRetry()
            .catch { TransactionStatusErrorHandler(viewModel)(it) }
            .collect()
    }

    class TransactionStatusWaiter(private val isPaid: Boolean, private val viewModel: BuyViewModel) {
        suspend operator fun invoke(response: Any) {
            // A cancellation stops here, so no TRANS_DONE event is ever posted for it.
            if (!isPaid) {
                return
            }
            // The ticket repository's two-second wait runs before TRANS_DONE is posted, once for
            // each emitted response.
            viewModel.ticketHandlerRepository.waitFor(2.toDuration(DurationUnit.SECONDS))
            viewModel.statusState.postValue(ConsumableValue(EventData(BuyViewModel.BuyEvent.TRANS_DONE, null)))
        }
    }

    class TransactionStatusErrorHandler(private val viewModel: BuyViewModel) {
        suspend operator fun invoke(throwable: Throwable) {
            // The error event is posted first, and the log gets only a fixed message, not the
            // throwable, unlike the BLIK alias handler.
            viewModel.statusState.postValue(ConsumableValue(EventData(BuyViewModel.BuyEvent.ERROR_CHANGE_TRANS_STATUS, null)))
            viewModel.logRepository.error("paymentTransactionStatus error", "sale")
        }
    }
}
