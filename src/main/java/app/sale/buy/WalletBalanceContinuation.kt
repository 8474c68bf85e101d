/*
 * Refreshes the wallet balance of the view model's client account; with no account id it logs an
 * error and returns without a request.
 */
package app.sale.buy

import app.errors.simpleRetryWithHandler
import app.logging.logError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel

class WalletBalanceContinuation(
    private val model: BuyViewModel,
) {
    suspend operator fun invoke(): Unit {
        val clientAccountId = model.clientAccountId.value
        if (clientAccountId == null) {
            model.logger.error("BuyViewModel.getWalletBalance, clientAccountId is null", null)
            return
        }
        // Requests with zero delay, retried by simpleRetryWithHandler; a failure that outlasts the
        // retries is logged rather than thrown, and collect() discards the emitted values.
        model.walletRepository.getWalletBalanceAmount(clientAccountId, delayParam = 0L)
            .simpleRetryWithHandler()
            .catch { cause -> logError("getWalletBalanceAmount error: ", cause, model.logger, null) }
            .collect()
    }
}
