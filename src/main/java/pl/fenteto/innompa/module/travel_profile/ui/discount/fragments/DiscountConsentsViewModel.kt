package pl.fenteto.innompa.module.travel_profile.ui.discount.fragments

import androidx.lifecycle.MutableLiveData
import app.dates.DateUtils2 as DateUtils
import app.dates.formatDate
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.claim.model.Consent
import pl.fenteto.module.network.repository.ConsentsRepository
import pl.fenteto.module.network.repository.UserDataRepository
import app.errors.simpleRetryWithHandler
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.logarchive.TimeRepository
import app.instance.UserManager
import app.viewmodel2.BaseViewModel
import app.discount.ui.CheckedConsentSaver
import kotlin.jvm.internal.Ref

class DiscountConsentsViewModel(
    @JvmField
    val consentsRepository: ConsentsRepository,
    val timeRepository: TimeRepository,
    val userDataRepository: UserDataRepository,
    val dateFormatter: DateUtils,
    val userManager: UserManager
) : BaseViewModel() {

    @JvmField
    val consentsState = MutableLiveData<ConsumableValue<ActionMessage<FetchState>>>()

    @JvmField
    var consents: ArrayList<Consent>? = null

    @JvmField
    var pendingConsents = ArrayList<ValidItem>()

    enum class FetchState {
        FETCH_SUCCESS, FETCH_ERROR
    }

    /** Where a failed consent request is reported; the screen observes it as [consentsState]. */
    val errorState: MutableLiveData<ConsumableValue<ActionMessage<FetchState>>> get() = consentsState

    val errorHandler = ConsentsErrorHandler()

    /** The signed-in client's account id, read at each get() (the consents reset needs it). */
    @JvmField
    val clientAccountId: java.util.function.Supplier<Int?> = java.util.function.Supplier { userManager.getClientAccountId() }

    /** Where this view model logs (its logRepository). */
    fun getLogger(): app.logarchive.LogManager = getLogRepository()

    /** Logs a failed consent request and posts FETCH_ERROR to the given state. */
    inner class ConsentsErrorHandler {
        fun handleError(message: String, state: MutableLiveData<ConsumableValue<ActionMessage<FetchState>>>) {
            logRepository?.error(message, null)
            state.postValue(ConsumableValue(ActionMessage(FetchState.FETCH_ERROR, null)))
        }
    }

    data class ValidItem(@JvmField var consentId: Int, @JvmField var isChecked: Boolean = false, @JvmField val consentObligatory: Boolean?)

    /* Two step process to update consents:
        1. Cancel consents that are still in effect
        2. Create or Re-create (set active again) the other consents.
     */
    suspend fun cancelObsoleteConsents(
        consentType: Int,
        discountId: Int?,
        consentsAlreadyInEffect: List<Consent>?,
        onListUpdated: ((ArrayList<Consent>) -> Unit)?,
    ) {
        var updated = false

        val updatedConsents = ArrayList<Consent>()

        /**
         * With consents null nothing is sent and onListUpdated is never called.
         */
        consents?.forEach { consent ->
            consentsAlreadyInEffect?.find { it.consentId == consent.consentId }.let { currentConsentState ->
                val consentObj = consent.copy(
                    consentStatus = currentConsentState?.consentStatus,
                    clientConsentId = currentConsentState?.clientConsentId
                )
                // A consent not found in consentsAlreadyInEffect gets a null status and id here,
                // so it skips cancelling and is saved directly. Only consents with a client id
                // that are not already CANCELED are cancelled first.
                if (consentObj.clientConsentId != null && consentObj.consentStatus != "CANCELED") {
                    val date = timeRepository.currentDate()
                    // Cancelling ends validity at the current time.
                    val consentObjWithCancelStatus = consentObj.copy(
                        consentValidityEnd = dateFormatter.formatDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ", date),
                        consentStatus = "CANCELED"
                    )
                    // The replacement is saved only when the update emits; if the update still
                    // fails after retrying, the error is reported and that consent is not
                    // re-created.
                    consentsRepository.updateConsent(consentType, consentObjWithCancelStatus, discountId ?: -1)
                        .onEach {
                            // Once cancelled, the consent is created again as active
                            // if its row is ticked; the same list instance is passed after every
                            // save, growing by one consent each time.
                            CheckedConsentSaver(this, consentType, consent, discountId,
                                Ref.BooleanRef(), consent, updatedConsents) { onListUpdated?.invoke(updatedConsents) }.update()
                            updated = true
                        }
                        .simpleRetryWithHandler()
                        .catch { errorHandler.handleError("updateConsent error", errorState) }
                        .collect()
                } else {
                    CheckedConsentSaver(this, consentType, consentObj, discountId,
                        Ref.BooleanRef(), consent, updatedConsents) { onListUpdated?.invoke(updatedConsents) }.update()
                    updated = true
                }
            }
        }
    }

    /**
     * Creates the consent with the given status and passes the saved copy to onSaved; on failure
     * onSaved is not called.
     */
    suspend fun saveConsent(
        consentType: Int,
        consent: Consent,
        discountId: Int?,
        status: String,
        onSaved: ((Consent) -> Unit)?
    ) {
        val date = timeRepository.currentDate()
        // Saved as valid from now: start is the current time and any end date is cleared.
        val consentToSave = consent.copy(
            consentValidityEnd = null,
            consentValidityStart = dateFormatter.formatDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ", date),
            consentStatus = status
        )
        consentsRepository.createConsent(consentType, consentToSave, discountId ?: -1)
            .onEach { response ->
                var savedConsent = consentToSave
                if (savedConsent.clientConsentId == null) {
                    // The id of a newly created consent is the last segment of the "location" header
                    val headers = response?.raw()?.headers
                    // Example: a location ending in "/consents/42" yields 42; a missing header or
                    // a non-numeric last segment yields -1.
                    val clientConsentId = headers?.get("location")?.split("/")?.last()?.toIntOrNull() ?: -1
                    savedConsent = savedConsent.copy(clientConsentId = clientConsentId)
                }
                onSaved?.invoke(savedConsent)
            }
            .simpleRetryWithHandler()
            .catch { errorHandler.handleError("saveConsent error", errorState) }
            .collect()
    }
}
