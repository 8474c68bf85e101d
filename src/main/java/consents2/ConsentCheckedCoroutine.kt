package consents2

import app.logging.logError
import app.claim.model.Consent
import app.errors.simpleRetryWithHandler
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.consents.ConsentsViewModel
import pl.fenteto.innompa.module.core.ui.consents.ConsentsViewModel.FetchState

suspend fun ConsentsViewModel.consentChecked(consent: Consent?, enabled: Boolean) {
    if (consent == null) return

    // Nothing to do when the consent already has the requested status
    if (consent.consentStatus == "ACTIVE" && enabled ||
        consent.consentStatus == "CANCELED" && !enabled
    )
        return

    // The new status is set on the passed object before any save; the error paths below restore
    // the previous status and send a copy with the requested one, which the screen flips back.
    val previousStatus = consent.consentStatus
    val requestedStatus = if (enabled) "ACTIVE" else "CANCELED"
    consent.consentStatus = requestedStatus

    val clientAccountId = userManager.clientAccountId()
    if (clientAccountId == null) {
        logRepository.logError("ConsentsViewModel.consentChecked(), clientAccountId is null", null)
        consent.consentStatus = previousStatus
        consentsLiveData.value = ConsumableValue(ActionMessage(FetchState.GET_CLIENT_DATA_ERROR, consent.copy(consentStatus = requestedStatus)))
        return
    }

    // With this flag set, the consent is saved without a client id. Otherwise the client id comes
    // from a client data fetch.
    if (mmmRepository.getParamBoolean("CAAConsents")) {
        saveConsent(enabled, consent, clientAccountId, null)
    }
    else {
        userDataRepository.getClientData(clientAccountId)
            .onEach { response ->
                consentsLiveData.value =
                    ConsumableValue(ActionMessage(FetchState.GET_CLIENT_DATA_SUCCESS, null))
                // A null clientId still reports success but saves nothing.
                response.clientId?.let {
                    saveConsent(enabled, consent, clientAccountId, it)
                }
            }
            .simpleRetryWithHandler()
            .catch {
                consent.consentStatus = previousStatus
                consentsLiveData.value = ConsumableValue(ActionMessage(FetchState.GET_CLIENT_DATA_ERROR, consent.copy(consentStatus = requestedStatus)))
            }
            .collect()
    }
}
