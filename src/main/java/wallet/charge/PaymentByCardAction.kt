/*
 * Tops up the wallet by card through two chained requests and reports failures to the view model.
 * run first checks that userManager holds a client account id, then collects
 * addAmountToWallet(sourceId). PaymentByCardCollector feeds each response it yields into
 * chargeWallet. That call's result goes to WalletChargeResultCollector and its failure to
 * PaymentByCardErrorContinuation, and both receive the first response. A failure of the first
 * request ends in PaymentByCardErrorHandler.
 */
package wallet.charge

import app.model2.ActionMessage
import app.model2.ConsumableValue
import retrofit2.Response as ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel

class PaymentByCardAction(
    private val viewModel: WalletChargeViewModel,
    private val sourceId: Int,
    private val clientId: Int?
) {
    class PaymentByCardCollector(
        private val viewModel: WalletChargeViewModel,
        private val clientId: Int?,
        private val sourceId: Int,
        private val clientAccountId: Int
    ) : FlowCollector<ApiResponse<SettlementSaleTransResponseV5>> {
        override suspend fun emit(value: ApiResponse<SettlementSaleTransResponseV5>) {
            viewModel.buyRepository.run {
                // Missing values are replaced rather than rejected: a missing payTransId is sent
                // as an empty string and a null clientId as -1.
                chargeWallet(
                    value.data?.payTransId?.toString() ?: "", clientId ?: -1, sourceId,
                    clientAccountId
                )
                    .catch {
                        PaymentByCardErrorContinuation(
                            viewModel, value
                        )()
                    }
                    .collect(WalletChargeResultCollector(viewModel, value))
            }
        }
    }

    class PaymentByCardErrorHandler(private val viewModel: WalletChargeViewModel) {
        suspend operator fun invoke() {
            viewModel.eventData.postValue(
                ConsumableValue(
                    ActionMessage(WalletChargeViewModel.ChargeStatus.ERROR_REGISTER_TRANSACTION, null)
                )
            )
            viewModel.logRepository.error("Wallet charge addAmountToWallet ERROR_REGISTER_TRANSACTION ", null)
        }
    }

    suspend fun run() {
        val clientAccountId = viewModel.userManager.value
        // Without an account id the charge cannot be built, so run posts the same
        // ERROR_REGISTER_TRANSACTION as a failed first request and sends nothing.
        if (clientAccountId == null) {
            viewModel.logRepository.error("paymentByCard clientAccountId is null", null)
            viewModel.eventData.postValue(
                ConsumableValue(
                    ActionMessage(WalletChargeViewModel.ChargeStatus.ERROR_REGISTER_TRANSACTION, null)
                )
            )
            return
        }
        viewModel.buyRepository.run {
            addAmountToWallet(sourceId)
                .catch { PaymentByCardErrorHandler(viewModel)() }
                .collect(PaymentByCardCollector(viewModel, clientId, sourceId, clientAccountId))
        }
    }

}
