/*
 * Requests the wallet balance for the current client account and logs any error from that flow.
 * Emitted values are collected and discarded.
 */
package selmero

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import logging.logError
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.auto.SelmeRoViewModel

suspend fun SelmeRoViewModel.fetchWalletStatus() {
    val clientAccountId = userManager.getClientAccountId()
    // Without an account id nothing is requested; the missing id is only logged.
    if (clientAccountId == null) {
        logRepository.error("SelmeRoViewModel.getWalletStatus(), clientAccountId is null", null)
        return
    }

    walletRepository.getWalletBalanceAmount(clientAccountId, delayParam = 0L)
        .catch { exception -> logError("getWalletBalanceAmount error: ", exception, logRepository, null) }
        .collect()
}
