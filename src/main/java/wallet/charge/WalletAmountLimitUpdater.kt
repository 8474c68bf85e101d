/*
 * Checks the requested charge against the wallet's maximum balance and updates the warning panel,
 * its text and whether the swipe button is enabled.
 */
package wallet.charge

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.format.formatAmount
import kotlinx.coroutines.flow.first
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton

internal suspend fun WalletChargeFragment.updateWalletAmountData(amount: Int, maxAmount: Int) {
    // Takes only the first emitted limit. If that value is null, the limit is 0, so any positive
    // sum counts as too much.
    val maxWalletBalance = viewModel.walletRepository.maxWalletBalance().first() ?: 0
    // For example, with a limit of 500, an amount of 300 and attemptCount 250, the sum is 550,
    // which is over 500.
    if (amount + viewModel.attemptCount > maxWalletBalance) {
        (binding!!.walletChargeLlWarning as LinearLayout).visibility = View.VISIBLE
        (binding!!.walletChargeTvWarning as TextView).text = if (amount > maxWalletBalance) {
            getString(R.string.wallet_too_much_amount_info, formatAmount(maxWalletBalance))
        } else {
            getString(R.string.wallet_too_much_amount, formatAmount(maxWalletBalance), formatAmount(viewModel.maxChargeAmount))
        }
        (binding!!.walletChargeBtBuy as SwipeButton).isButtonEnabled = false
    } else {
        // When the sum fits, the button is enabled only if attemptCount is at most maxAmount.
        if (viewModel.attemptCount <= maxAmount) {
            (binding!!.walletChargeLlWarning as LinearLayout).visibility = View.GONE
            (binding!!.walletChargeBtBuy as SwipeButton).isButtonEnabled = true
        } else {
            (binding!!.walletChargeTvWarning as TextView).text = getString(R.string.wallet_too_much_amount, formatAmount(maxWalletBalance), formatAmount(viewModel.maxChargeAmount))
            (binding!!.walletChargeLlWarning as LinearLayout).visibility = View.VISIBLE
            (binding!!.walletChargeBtBuy as SwipeButton).isButtonEnabled = false
        }
    }
}
