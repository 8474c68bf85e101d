/*
 * Computes how much can still be topped up today: it reads the maximum once, then recomputes the
 * remainder from each emitted list of matching transactions until the flow ends or fails.
 */
package wallet.charge

import app.claim.model.ClaimUtils
import app.errors.simpleRetryWithHandler
import app.transactions.filter.FilterEvents
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel

suspend fun DailyLimitCheck(
    viewModel: WalletChargeViewModel,
    request: FilterEvents.FilterCriteria
) {

    val cashFlow = viewModel.walletRepository.getMaxDailyTopUp()
    // Only the first emission is used; a null keeps the existing maxChargeAmount.
    cashFlow.first()?.let {
        viewModel.maxChargeAmount = it
    }

    // The remaining daily limit is the maximum minus the sum of today's transactions
    simpleRetryWithHandler(
        viewModel.transactionRepository.createTransactionsFlow(request)
            .onEach { possibleProductsFlowData ->
                val transactionAmountsSumFromSpecificDay = possibleProductsFlowData.sumOf {
                    // Null amounts count as zero, so 50, null and 30 sum to 80.
                    it.amount ?: 0
                }
                viewModel.amountData.value =
                    viewModel.maxChargeAmount - transactionAmountsSumFromSpecificDay
            }
    )
        .catch {
            // On failure the whole maximum is shown as available.
            viewModel.amountData.value = viewModel.maxChargeAmount
            ClaimUtils.logError("getTransactions error: ", it, viewModel.getLogRepository(), null)
        }
        .collect()
}
