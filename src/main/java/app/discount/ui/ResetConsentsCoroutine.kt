/*
 * Resets a client's consents by loading the client data, then the client's stored consents, and
 * handing the ones the repository selects to cancelObsoleteConsents. The consents flow is
 * collected inside the client flow's onEach, so every client emission runs a full nested fetch.
 * onComplete is reached only through cancelObsoleteConsents after a Left response.
 */
package app.discount.ui

import androidx.lifecycle.viewModelScope
import app.claim.model.Consent
import app.flowext.wrapFlow
import app.model2.Either
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.fenteto.innompa.module.travel_profile.ui.discount.fragments.DiscountConsentsViewModel

fun DiscountConsentsViewModel.resetConsents(
    clientId: Int,
    onComplete: (List<Consent>) -> Unit,
) {
    viewModelScope.launch {
        userDataRepository.getClientData(clientId)
            .onEach { client ->
                consentsRepository.clientConsentsSOR(retryInterval = 10000L)
                    .onEach { response ->
                        when (response) {
                            is Either.Right ->
                                logRepository.error("Constens error on consentsFromRepository. Error", null)
                            is Either.Left -> {
                                // A null response value becomes an empty list, so processing still
                                // runs.
                                val consentsToCancel =
                                    consentsRepository.processUserConsents(response.value ?: emptyList())
                                cancelObsoleteConsents(clientId, client.clientId, consentsToCancel) { onComplete(it) }
                            }
                        }
                    }
                    .wrapFlow()
                    .catch { logRepository.error("resetConsents error", it) }
                    .collect()
            }
            .wrapFlow()
            .catch { logRepository.error("resetConsents2 error", it) }
            .collect()
    }
}
