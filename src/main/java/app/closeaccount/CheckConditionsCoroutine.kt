/*
 * Reads the client's balance, records its sign in model.step, refreshes whether the user can
 * proceed, and then checks active tickets. A wallet account is checked before a prepaid one, and
 * any other account gets no check at all.
 */
package app.closeaccount

import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.application.account_close.CloseAccountApplicationViewModel

suspend fun checkCloseAccountConditions(model: CloseAccountApplicationViewModel) {
    val clientId = model.userManager.clientAccountId()
    // Without a client id no balance can be requested, so the function logs and stops before step
    // or the ticket check is touched.
    if (clientId == null) {
        model.logRepository.error("checkCloseAccountConditions(), clientAccountId is null", null)
        return
    }
    if (model.userManager.hasWalletAccount()) {
        val flow1 = model.walletRepository.getWalletBalanceAmount(clientId)
        val flow2 = simpleRetryWithHandler(
            flow1.onEach { amount ->
                // 1: positive balance, 2: zero balance, 3: negative balance
                model.step = if (amount > 0) 1 else if (amount == 0) 2 else 3
                // Runs once for each emitted balance, so step always follows the latest amount;
                // for example, -5 gives step 3.
                model.updateCanProceed()
            }
        )
        // The handler posts true and swallows the error, so collect returns normally and
        // checkActiveTickets still runs.
        flow2.catch {
            model.checkActiveTicketsResult.postValue(true)
        }.collect()
        // Reached only after the balance flow has completed or failed.
        model.checkActiveTickets()
    } else if (model.userManager.hasPrepaidAccount()) {
        // Same balance read as the wallet branch, reached only when there is no wallet account.
        val flow3 = model.walletRepository.getWalletBalanceAmount(clientId)
        val flow4 = simpleRetryWithHandler(
            flow3.onEach { amount ->
                // 1: positive balance, 2: zero balance, 3: negative balance
                model.step = if (amount > 0) 1 else if (amount == 0) 2 else 3
                model.updateCanProceed()
            }
        )
        flow4.catch {
            model.checkActiveTicketsResult.postValue(true)
        }.collect()
        model.checkActiveTickets()
    }
}
