/*
 * Requests the wallet balance for the current client account, logging failures without updating
 * any screen state.
 */
package app.myaccount

import app.logging.logError
import androidx.lifecycle.viewModelScope
import app.errors.simpleRetryWithHandler
import app.logging.logThrowable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pl.fenteto.innompa.module.core.ui.my_account.MyAccountViewModel

fun MyAccountViewModel.getWalletBalance() = viewModelScope.launch {
    val clientAccountId = userManager.getClientAccountId()
    // Without an account id no request is made, and the gap is only logged.
    if (clientAccountId == null) {
        walletRepository.logRepository.logError("MyAccountViewModel.getWalletBalance(), clientAccountId is null", null)
        return@launch
    }
    walletRepository.getWalletBalanceAmount(clientAccountId, delayParam = 0L)
        .simpleRetryWithHandler()
        .catch {
            // Errors left after the retry step are logged; emitted balances are collected and
            // dropped here.
            logThrowable("getWalletBalanceAmount error: ", it, logRepository, null)
        }
        .collect()
}
