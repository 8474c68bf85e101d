package app.passenger

import app.claim.model.Consent
import app.dates.formatDate
import app.errors.simpleRetryWithHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import pl.fenteto.innompa.module.travel_profile.ui.passenger_data.PassengerProfileViewModel

/**
 * The discount could not be saved, so the consents given for it are withdrawn again: each one
 * that is stored (has a client consent id) and not yet CANCELED is updated to CANCELED, with its
 * validity ending now. A failed update is logged and the next consent is still withdrawn.
 */
class CancelConsentsContinuation(
    private val consents: List<*>?,
    private val viewModel: PassengerProfileViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { cancelConsents() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun cancelConsents() {
        val clientAccountId = viewModel.userManager.clientAccountId() ?: run {
            viewModel.logError("CancelConsentsContinuation, clientAccountId is null")
            return
        }
        consents.orEmpty().filterIsInstance<Consent>()
            .filter { it.clientConsentId != null && it.consentStatus != "CANCELED" }
            .forEach { consent ->
                val cancelled = consent.copy(
                    consentValidityEnd = viewModel.navigator.formatDate(
                        "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
                        viewModel.timeRepository.currentDate()
                    ),
                    consentStatus = "CANCELED"
                )
                viewModel.consentsRepository.updateConsent(clientAccountId, cancelled)
                    .simpleRetryWithHandler()
                    .catch { viewModel.logError("CancelConsentsContinuation, updateConsent error: ${it.message}") }
                    .collect()
            }
    }
}
