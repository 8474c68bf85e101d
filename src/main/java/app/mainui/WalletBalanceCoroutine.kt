/*
 * Does nothing when getUserId returns null; otherwise it collects the wallet balance flow,
 * discarding emitted values, while catch swallows upstream errors.
 */
package app.mainui

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import pl.fenteto.innompa.module.core.ui.main.MainViewModel

suspend fun WalletBalanceCoroutine(viewModel: MainViewModel): Unit {
    viewModel.userManager.getUserId()?.toInt()?.let {
        viewModel.walletRepository.getWalletBalanceAmount(it, null, 0L)
            .catch { }
            .collect()
    }
}
