/*
 * Tells the backend whether a payment transaction was paid or canceled, then informs the view
 * model. update sends one status request through the buy repository. A failure posts
 * ERROR_CHANGE_TRANS_STATUS and logs it, while a response goes to PaymentStatusesCollector, which
 * reacts only to paid transactions.
 */
package wallet.charge

import app.model2.ActionMessage
import app.model2.ConsumableValue
import retrofit2.Response as ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.PaymentTransactionStatusRequest
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel

class PaymentStatusesUpdater(
    private val isPaid: Boolean,
    private val transactionId: Long,
    private val requestId: Int,
    private val viewModel: WalletChargeViewModel
) {
    class PaymentStatusesErrorHandler(private val viewModel: WalletChargeViewModel) {
        suspend operator fun invoke() {
            viewModel.eventData.postValue(
                ConsumableValue(
                    ActionMessage(WalletChargeViewModel.ChargeStatus.ERROR_CHANGE_TRANS_STATUS, null)
                )
            )
            viewModel.logRepository.error("Wallet charge ERROR_CHANGE_TRANS_STATUS", null)
        }
    }

    class PaymentStatusesCollector(private val isPaid: Boolean, private val viewModel: WalletChargeViewModel) :
        FlowCollector<ApiResponse<*>> {
        /**
         * Every response arrives here whatever its content; for a canceled transaction nothing is
         * posted, so a successful cancel produces no event.
         */
        override suspend fun emit(value: ApiResponse<*>) {
            if (isPaid) {
                viewModel.eventData.postValue(
                    ConsumableValue(
                        ActionMessage(WalletChargeViewModel.ChargeStatus.TRANS_DONE, null)
                    )
                )
            }
        }
    }

    suspend fun update() {
        viewModel.buyRepository.run {
            // Example: isPaid=true with transactionId=42 sends ("Paid", requestId, "42", ...),
            // while isPaid=false sends "Canceled" with a null transaction id.
            paymentTransactionStatus(
                PaymentTransactionStatusRequest(
                    if (isPaid) "Paid" else "Canceled",
                    requestId,
                    if (isPaid) transactionId.toString() else null,
                    "Ecommerc"
                )
            )
                .catch {
                    PaymentStatusesErrorHandler(
                        viewModel
                    )()
                }
                .collect(PaymentStatusesCollector(isPaid, viewModel))
        }
    }
}
