/*
 * Requests the client's wallet balance through the wallet repository, and logs rather than fails
 * when there is no account id or the balance flow throws.
 */
package app.cico

import kotlinx.coroutines.CoroutineScope
import app.claim.model.ClaimUtils
import app.logarchive.logError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.CicoViewModel

class WalletBalanceFetcher(private val viewModel: CicoViewModel) : suspend (CoroutineScope) -> Unit {

    /** Runs as a coroutine block of the check-in activity. */
    override suspend fun invoke(scope: CoroutineScope) = fetchWalletBalance()


    suspend fun fetchWalletBalance() {
        val clientAccountId = viewModel.userManager.getClientAccountId()
        // With no id there is nothing to query, so the fetch logs and ends here.
        if (clientAccountId == null) {
            viewModel.logRepository.logError("CicoViewModel.fetchWalletBalance(), clientAccountId is null", null)
            return
        }
        // collect() with no action only runs the flow, so the emitted amounts are not used here,
        // and catch keeps an upstream error from reaching the caller.
        viewModel.walletRepository.getWalletBalanceAmount(clientAccountId)
            .catch { error -> WalletBalanceErrorHandler(viewModel).handle(error) }
            .collect()
    }

    private class WalletBalanceErrorHandler(private val viewModel: CicoViewModel) {
        fun handle(error: Throwable) {
            ClaimUtils.logError("getWalletBalanceAmount error: ", error, viewModel.logRepository, null)
        }
    }
}
