/*
 * Loads the signed-in client's data and contact details and reports the outcome to the screen
 * through userDataState as one-shot ConsumableValue events. fetchUserData first checks for a
 * logged-out session, then streams client records. For each record, fetchClientContacts collects
 * that client's contacts and posts a success event pairing both.
 */
package app.myaccount

import app.logging.logError
import androidx.lifecycle.viewModelScope
import app.errors.simpleRetryWithHandler
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.fenteto.innompa.module.core.ui.my_account.MyAccountViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientIdResponse

fun MyAccountViewModel.fetchUserData() = viewModelScope.launch {
    // An account id of -1 together with a logged-out user produces a logout event instead of any
    // fetch.
    if (userManager.getClientAccountId() == -1 && userManager.isLoggedOut()) {
        userDataState.value = ConsumableValue(ActionMessage(MyAccountViewModel.MyAccountEvent.LOGOUT, null))
    } else {
        val clientAccountId = userManager.getClientAccountId()
        // A missing id cannot be queried, so the screen gets an error event and nothing is
        // fetched.
        if (clientAccountId == null) {
            logRepository.logError("MyAccountViewModel.fetchUserData, clientAccountId is null", null)
            userDataState.value = ConsumableValue(ActionMessage(MyAccountViewModel.MyAccountEvent.USER_DATA_ERROR, null))
            return@launch
        }
        userDataRepository.getClientData(clientAccountId)
            .onEach { client ->
                fetchClientContacts(client, clientAccountId)
            }
            .simpleRetryWithHandler()
            .catch {
                // Only failures of the client stream that remain after the retry step reach this
                // block; contact failures are handled inside fetchClientContacts.
                logRepository.logError("fetchUserData2", className, it)
                userDataState.value = ConsumableValue(ActionMessage(MyAccountViewModel.MyAccountEvent.USER_DATA_ERROR, null))
            }
            .collect()
    }
}

private suspend fun MyAccountViewModel.fetchClientContacts(client: ClientIdResponse.Embedded.SPOClient, clientAccountId: Int) {
    userDataRepository.getClientContactsData(client.clientId.toString(), clientAccountId.toString())
        .catch {
            logRepository.logError("fetchUserData", className, it)
            userDataState.value = ConsumableValue(ActionMessage(MyAccountViewModel.MyAccountEvent.USER_DATA_ERROR, null))
        }.collect { clientContacts ->
            userDataState.value = ConsumableValue(ActionMessage(MyAccountViewModel.MyAccountEvent.USER_DATA_SUCCESS, Pair(client, clientContacts)))
        }
}
