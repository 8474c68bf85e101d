/*
 * Collects the client data for one client id and starts a billing fetch for each value; on failure
 * it logs the error, sets hasPolicy and then calls submitIfReady.
 */
package app.claim

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel
import androidx.lifecycle.viewModelScope

internal suspend fun ClaimViewModel.userDataFetchCoroutine(clientId: Int) {
    userDataRepository.getClientData(clientId)
        .onEach {
            // The separate launch lets collection go on without waiting for each billing fetch to
            // finish.
            this.viewModelScope.launch {
                fetchUserBillingData(it)
            }
        }
        .catch {
            logRepository.error(
                "getUserBillingData error",
                className
            )
            hasPolicy = true
            submitIfReady()
        }
        .collect()
}
