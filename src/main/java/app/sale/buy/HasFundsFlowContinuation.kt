package app.sale.buy

import pl.fenteto.innompa.module.core.ui.main.getWalletBalance

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel

class HasFundsFlowContinuation(
    private val viewModel: BuyViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean?>): Unit {
        // An unknown debt state counts as in debt, the opposite of the wallet dialog.
        val inDebt = viewModel.walletRepository.isInDebt().first() ?: true
        val balance = viewModel.walletRepository.getWalletBalance().value
        // No known balance counts as false; otherwise debt or a balance below the total price
        val hasNoFunds = if (balance != null) {
            inDebt || balance < viewModel.totalAmount.toInt()
        } else {
            false
        }
        // Emits exactly one value per call; true means the wallet cannot cover the purchase.
        collector.emit(hasNoFunds)
    }
}
