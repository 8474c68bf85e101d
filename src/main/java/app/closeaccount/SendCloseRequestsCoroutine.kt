/*
 * Submits the close-account application and logs the user out when a response arrives. Failures
 * are logged and signalled through checkActiveTicketsResult rather than thrown. The function reads
 * model.step, which the balance check sets beforehand.
 */
package app.closeaccount

import app.errors.simpleRetryWithHandler
import app.logging.logError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.application.account_close.CloseAccountApplicationViewModel

suspend fun sendCloseRequests(
    model: CloseAccountApplicationViewModel,
    confirmationCode: String,
    resend: Boolean,
    onLogout: () -> Unit
) {
    // With step 2 (zero balance) the stored AccountToClosing value is sent; any other step sends
    // model.pin.
    val ensureLoggedVmResultFlow = model.applicationRepository.sendClosingClientApplication(
        if (model.step == 2) model.storeManager.getString("AccountToClosing", "") else model.pin,
        confirmationCode,
        resend
    )
    // The request runs on the repository's dispatcher, while collection stays in the caller's
    // context.
    val responseFlow = ensureLoggedVmResultFlow.flowOn(model.applicationRepository.coroutineDispatcher)
    simpleRetryWithHandler(
        responseFlow.onEach {
            model.logRepository.info("sendCloseRequests logout", null)
            // Called for each emitted response, so several responses would log out more than once.
            onLogout()
        }
    ).catch { th ->
        logError("sendCloseRequests catch error: ", th, model.logRepository, null)
        model.checkActiveTicketsResult.postValue(true)
    }.collect()
}
