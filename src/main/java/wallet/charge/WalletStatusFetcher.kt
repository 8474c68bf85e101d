/*
 * Delegates a balance check to the view model, passing 10 as the first argument when both amount
 * and callback are given and 1 otherwise.
 */
package wallet.charge

import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel

class WalletStatusFetcher(
    private val amount: Int?,
    private val onResult: (suspend (Boolean, Any?) -> Unit)?,
    private val viewModel: WalletChargeViewModel,
) {
    suspend fun fetch() {
        viewModel.checkBalance(
            if (amount != null && onResult != null) 10 else 1,
            amount,
            onResult
        )
    }
}
