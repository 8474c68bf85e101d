package app.myaccount
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.logging.logError
import androidx.lifecycle.viewModelScope
import app.logging.logThrowable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.fenteto.innompa.module.core.ui.my_account.UserIdQrViewModel

fun UserIdQrViewModel.fetchClientData() = viewModelScope.launch {
    // A null id is only logged; the fetch is skipped without notifying the UI.
    val clientAccountId = userManager.getClientAccountId()
    if (clientAccountId == null) {
        userDataRepository.getLogRepository().logError(".fetchClientData(), clientAccountId is null", className)
        return@launch
    }
    userDataRepository.getClientData(clientAccountId)
        .catch {
            logThrowable("fetchClientData catch error: ", it, logRepository, null)
        }
        // Each received client is ignored; the flow is only collected.
        .onEach { }
        .collect()
}

/**
 * The client data fetch as the QR fragment launches it: it runs [fetchClientData] and waits for it.
 */
class FetchClientDataCoroutine(
    private val viewModel: UserIdQrViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchClientData().join()
    }
}
