/*
 * Shows WalletChargeFragment2 with a message picked from the first value of walletDebtFlow, and on
 * success launches WalletBalanceContinuation in the view model's scope so the balance is fetched
 * again.
 */
package app.sale.buy

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import wallet.charge.WalletChargeFragment2

class WalletDialogContinuation(
    private val fragment: BuyFragment,
) {
    suspend operator fun invoke(): Unit {
        // A null debt flag counts as not in debt, which selects the no-funds message.
        val inDebt = fragment.viewModel.walletDebtFlow.first() ?: false
        val rowMsg = if (inDebt) {
            R.string.sale_ewallet_in_debt
            } else {
                R.string.sale_ewallet_no_funds
            }
        WalletChargeFragment2(
            msg = fragment.getString(rowMsg),
            onSuccess = { _, _ ->
                fragment.viewModel.apply { viewModelScope.launch { WalletBalanceContinuation(this@apply)() } }
            },
        ).show(fragment.parentFragmentManager, "WalletFragment")
    }
}
