/*
 * Runs the wallet top-up flow for the amount. Failures go to FetchUserAndBuyErrorHandler, and each
 * response goes to FetchUserAndBuyCollector, which starts the transaction.
 */
package pep.payform.coroutines

import kotlinx.coroutines.flow.catch

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel

class FetchUserAndBuyContinuation(
    val viewModel: PePPayFormViewModel,
    val amount: Int,
    val description: String,
    val autoSubmit: Boolean
) {
    suspend fun run() {
        viewModel.buyRepository.addAmountToWallet(amount)
            .catch { FetchUserAndBuyErrorHandler(viewModel).invoke(this, it) }
            .collect(FetchUserAndBuyCollector(viewModel,amount,description,autoSubmit))
    }
}
