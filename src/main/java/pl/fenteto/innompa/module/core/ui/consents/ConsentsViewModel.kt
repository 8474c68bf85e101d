/*
 * Loads consent definitions, merges them with the user's own consents, and creates or updates
 * single consents. Every outcome is published once through consentsLiveData as a ConsumableValue
 * wrapping an ActionMessage tagged with a FetchState. loadConsents picks a process type from the
 * "CAAConsents" parameter, account linking and personalFlow, then fetches definitions.
 * consentsSuccess either pulls client consents and runs filterConsents, or turns each definition
 * straight into an obligatory consent. Both paths sort with consentsComparator. personalFlow must
 * be set before loading, because loadConsents and filterConsents read it. The companion wraps the
 * two public suspend functions for callers that hold a raw Continuation.
 */
package pl.fenteto.innompa.module.core.ui.consents

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import retrofit2.Response as ApiResponse
import app.claim.model.Consent
import app.dates.DateUtils2
import app.dates.formatDate
import app.logarchive.recordError
import app.discount.DiscountDownloader
import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import menu.MenuNavigator
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.model2.Either
import app.model2.ErrorName
import pl.fenteto.module.network.repository.CiCoRepository
import pl.fenteto.module.network.repository.ConsentsRepository
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.UserDataRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response
import app.solbenex.TicketHandlerRepository
import app.logarchive.TimeRepository
import app.instance.UserManager
import app.viewmodel2.BaseViewModel

class ConsentsViewModel(
    val consentsRepository: ConsentsRepository,
    val userDataRepository: UserDataRepository,
    val userManager: UserManager,
    val timeRepository: TimeRepository,
    val dateFormatter: DateUtils2,
    val menuNavigator: MenuNavigator,
    ticketHandlerRepository: TicketHandlerRepository,
    val discountDownloader: DiscountDownloader,
    val mmmRepository: MMMRepository,
    val ciCoRepository: CiCoRepository

): BaseViewModel() {

    /**
     * Tags each published message. The FETCH_* values come from the loading path. The UPDATE_*
     * values are published by saveConsent for both creation and update, so an observer cannot tell
     * those two apart by tag.
     */
    enum class FetchState {
        FETCH_SUCCESS,
        FETCH_ERROR,
        FETCH_EMPTY,
        UPDATE_SUCCESS,
        UPDATE_ERROR,
        GET_CLIENT_DATA_SUCCESS,
        GET_CLIENT_DATA_ERROR
    }

    // Obligatory consents first, then by description
    private val consentsComparator = compareBy<Consent> {
        // Negating the flag puts obligatory consents first, because false sorts before true. For
        // example, obligatory "B" and optional "A" come out as B, A.
        !it.isObligatory
    }.thenBy {
        // Descriptions can be null, and compareBy orders null before any text, so within each
        // group consents without a description come first.
        it.consentDesc
    }

    /**
     * A plain view over personalFlow; reading or writing either one gives the same value.
     */
    var isPersonalFlow: Boolean
        get() = personalFlow
        set(value) {
            personalFlow = value
        }

    /** Restricted mode: the screen can't be left until the obligatory consents are given. */
    @JvmField
    var personalFlow = false

    /**
     * The payload depends on the tag. FETCH_SUCCESS carries the sorted consent list, UPDATE_*
     * carries the consent id, FETCH_ERROR carries null, and FETCH_EMPTY carries the Either itself.
     * LiveData's value setter is main-thread only, so every flow that assigns it must be collected
     * on the main thread.
     */
    @JvmField
    val consentsLiveData = MutableLiveData<ConsumableValue<ActionMessage<FetchState>>>()

    /**
     * Changes the passed consent in place before sending it, so the caller's object keeps the new
     * dates and status even if the request fails. Failures that escape simpleRetryWithHandler land
     * in catch and publish UPDATE_ERROR with the consent id.
     */
    suspend fun saveConsent(isNew: Boolean, consent: Consent, consAgrId: Int, consAgrVerId: Int?) {
        val timeFormatted = dateFormatter.formatDate(
            "yyyy-MM-dd'T'HH:mm:ssZZZZZ", timeRepository.currentDate()
        )

        if (!isNew) {
            // For an existing consent only the end of validity is moved to the current time; the
            // status is left untouched.
            consent.consentValidityEnd = timeFormatted
            consentsRepository.updateConsent(consAgrId, consent, consAgrVerId)
                .onEach {
                    // Publishes UPDATE_SUCCESS for every emission, whatever the emitted value
                    // holds.
                    updateConsentSuccess(consent.consentId, Either.Left<Unit, ErrorName>(Unit))
                }
                .simpleRetryWithHandler()
                .catch { consentsLiveData.value = ConsumableValue(ActionMessage(FetchState.UPDATE_ERROR, consent.consentId)) }
                .collect()
        } else {

            // A new consent starts now, is ACTIVE and has no end. The end is cleared so that a
            // value left over from an earlier update is not sent.
            consent.consentStatus = "ACTIVE"
            consent.consentValidityStart = timeFormatted
            consent.consentValidityEnd = null

            // A non-success response, for example code 500, goes to createConsentError with the
            // message "HTTP 500". That publishes UPDATE_ERROR and logs the reason.
            consentsRepository.createConsent(consAgrId, consent, consAgrVerId)
                .onEach {
                    // The CLI path emits null on success, the CAA path the response.
                    if (it == null || it.isSuccessful) createConsentSuccess(consent.consentId, Either.Left<Unit, ErrorName>(Unit))
                    else createConsentError(consent.consentId, Either.Right<Unit, ErrorName>(ErrorName(Throwable("HTTP ${it.code()}"))))
                }
                .simpleRetryWithHandler()
                .catch { consentsLiveData.value = ConsumableValue(ActionMessage(FetchState.UPDATE_ERROR, consent.consentId)) }
                .collect()
        }
    }

    /**
     * Keeps the definitions that match the current mode. Each kept definition is paired with the
     * user's consent of the same id if there is one, otherwise it becomes a fresh Consent.
     * Inactive discount consents are then dropped. Null definitions give an empty list. Whether a
     * freshly built discount consent survives the last filter depends on the status Consent gets
     * by default.
     */
    suspend fun filterConsents(userConsents: List<Consent>?, consents: List<ConsentsV2Response.Embedded.ConsentV2ResourceList?>?): List<Consent> {
        val listOfUserConsent = consentsRepository.processUserConsents(userConsents.orEmpty())
        return consents?.filter {
            // The parameter is read again for every definition inside the filter.
            val caaCons = mmmRepository.getParamBoolean("CAAConsents")

            if (caaCons) {
                // With CAA consents on, the personal flow keeps every definition. Otherwise only
                // ChkPers or ConsDisc ones are kept. Null elements can pass this test but are
                // removed by the filterNotNull that follows.
                isPersonalFlow || it?.spoConsentProcesses?.any { it?.consentProcessType.equals("ChkPers") || it?.consentProcessType.equals("ConsDisc") } == true
            } else {
                // With CAA consents off, only definitions with a ConsDisc or OnBoard process are
                // kept. A null process type never matches, because the nullable equals returns
                // false.
                it?.spoConsentProcesses?.any { it?.consentProcessType.equals("ConsDisc") || it?.consentProcessType.equals("OnBoard") } == true
            }
        }?.filterNotNull()?.map {
            val isDiscountConsent = it.spoConsentProcesses?.any { it?.consentProcessType.equals("ConsDisc") } == true
            val version = it.spoConsentVersion
            val consentContent = consentsRepository.getConsentContentsByLanguage(version?.spoConsentContents)
            // If several user consents share the id, the first match is used.
            val userConsent = listOfUserConsent.find { consent ->
                consent.consentId == it.consentId
            }

            if (userConsent != null) {
                // Keeps the user's status and dates, and takes the version and content id from the
                // current definition.
                userConsent.copy(
                    consentVerId = version?.versionNumber,
                    consContentId = consentContent?.consContentId
                )
            } else {
                Consent(
                    consentDesc = consentContent?.consContentDesc,
                    consentType = it.consentType,
                    consentId = it.consentId,
                    consentVerId = version?.versionNumber,
                    isObligatory = it.consentObligatory ?: false,
                    isDiscountConsent = isDiscountConsent,
                    consContentId = consentContent?.consContentId,
                    haveAttachment = consentsRepository.haveAttachment(version?.spoConsentAdditionalAttris),
                    textVersionUrl = consentsRepository.getTextVersionUrl(version?.spoConsentAdditionalAttris)
                )
            }
        }?.filter {
            // Inactive discount consents are hidden
            !(it.isDiscountConsent && it.consentStatus != "ACTIVE")
        } ?: emptyList()
    }

    /**
     * The process type is chosen as follows. With CAA on: a linked account gives ChkAn, otherwise
     * the personal flow gives ChkPers, otherwise null. With CAA off: a linked account gives
     * Anonym, otherwise null. An Either.Right or an exception surviving the retry both end as
     * FETCH_ERROR.
     */
    fun loadConsents() {
        viewModelScope.launch {
            val caaCons = mmmRepository.getParamBoolean("CAAConsents")
            val consProcType = if (caaCons) {
                if (userManager.isAccountLinked()) "ChkAn" else if (isPersonalFlow) "ChkPers" else null
            } else {
                if (userManager.isAccountLinked()) "Anonym" else null
            }
            consentsRepository.getConsentDefinitions(consProcType)
                .onEach {
                    when (it) {
                        is Either.Right -> consentsError(it)
                        is Either.Left -> consentsSuccess(it)
                    }
                }
                .simpleRetryWithHandler()
                .catch { consentsLiveData.value = ConsumableValue(ActionMessage(FetchState.FETCH_ERROR, null)) }
                .collect()
        }
    }

    /**
     * Logs without the error value, and publishes FETCH_ERROR with a null payload.
     */
    private fun consentsError(data: Either.Right<*, ErrorName>) {
        logRepository.error("Consents error on consentsV2. Error", null)
        consentsLiveData.value = ConsumableValue(ActionMessage(FetchState.FETCH_ERROR, null))
    }

    private suspend fun consentsSuccess(
        data: Either.Left<ApiResponse<ConsentsV2Response>, ErrorName>,
    ) {
        val body = data.value.body()
        val embedded = body?._embedded?.consentV2ResourceList
        // Client consents are merged in unless the account is linked and CAA consents are off
        if (!userManager.isAccountLinked() || mmmRepository.getParamBoolean("CAAConsents")) {
            // The definitions are carried along so the client consents can be filtered against
            // them once they arrive.
            consentsRepository.clientConsentsSOR(body, cacheTime = 0L)
                .onEach {
                    when (it) {
                        is Either.Right -> getConsentsFromRepositoryError(it)
                        is Either.Left -> getConsentsFromRepositorySuccess(it, embedded)
                    }
                }
                .simpleRetryWithHandler()
                .catch {
                    logRepository.recordError("consents error", it)
                    consentsLiveData.value = ConsumableValue(ActionMessage(FetchState.FETCH_ERROR, null))
                }
                .collect()
        } else {
            // Linked account with CAA off: no user consents are merged and no process types are
            // checked. Every definition becomes an ACTIVE, obligatory consent dated by its
            // version, with missing text defaulting to "" and missing numbers to 0.
            val consents = buildList {
                embedded?.filterNotNull()?.forEach {
                    val version = it.spoConsentVersion
                    val consentContent = consentsRepository.getConsentContentsByLanguage(version?.spoConsentContents)

                    add(
                        Consent(
                            consentDesc = consentContent?.consContentDesc,
                            consentValidityEnd = version?.versionValidTo ?: "",
                            consentValidityStart = version?.versionValidFrom ?: "",
                            consentStatus = "ACTIVE",
                            consentType = it.consentType ?: "",
                            consentId = it.consentId ?: 0,
                            consentVerId = version?.versionNumber ?: 0,
                            isObligatory = true,
                            consContentId = consentContent?.consContentId,
                            haveAttachment = consentsRepository.haveAttachment(version?.spoConsentAdditionalAttris),
                            textVersionUrl = consentsRepository.getTextVersionUrl(version?.spoConsentAdditionalAttris)
                        )
                    )
                }
            }
            // All consents here are obligatory, so the comparator effectively orders them by
            // description alone.
            consentsLiveData.value = ConsumableValue(
                ActionMessage(
                    FetchState.FETCH_SUCCESS,
                    consents.sortedWith(consentsComparator)
                )
            )
        }
    }

    /**
     * Only a null client list gives FETCH_EMPTY. An empty list still goes through filterConsents
     * and ends as FETCH_SUCCESS, possibly with definitions built as new consents.
     */
    private suspend fun getConsentsFromRepositorySuccess(data: Either.Left<List<Consent>?, ErrorName>, list: List<ConsentsV2Response.Embedded.ConsentV2ResourceList?>?) {
        val value = data.value
        if (value == null) {
            consentsLiveData.value = ConsumableValue(
                ActionMessage(
                    FetchState.FETCH_EMPTY,
                    data
                )
            )
        } else {
            val consents = filterConsents(value, list)
            consentsLiveData.value = ConsumableValue(ActionMessage(FetchState.FETCH_SUCCESS, consents.sortedWith(consentsComparator)))
        }
    }

    /**
     * Like consentsError: the error value is not logged, and the payload is null.
     */
    private fun getConsentsFromRepositoryError(data: Either.Right<*, ErrorName>) {
        logRepository.error("Constens error on consentsFromRepository. Error", null)
        consentsLiveData.value = ConsumableValue(ActionMessage(FetchState.FETCH_ERROR, null))
    }

    /**
     * The data argument is not read; only the id reaches observers.
     */
    private fun updateConsentSuccess(id: Int?, data: Either.Left<Unit, *>) {
        consentsLiveData.value = ConsumableValue(
            ActionMessage(
                FetchState.UPDATE_SUCCESS, id
            )
        )
    }

    /**
     * Unlike createConsentError, the message embeds the whole Either rather than its value.
     */
    private fun updateConsentError(id: Int?, e: Either.Right<*, ErrorName>) {
        consentsLiveData.value = ConsumableValue(ActionMessage(FetchState.UPDATE_ERROR, id))
        val message = "Could not update consent. Opration id: $id. Error reason: $e"
        logRepository.error(message, null)
    }

    /**
     * Publishes the same UPDATE_SUCCESS tag as an update does, with the consent id.
     */
    private fun createConsentSuccess(id: Int?, data: Either.Left<Unit, *>) {
        consentsLiveData.value = ConsumableValue(
            ActionMessage(
                FetchState.UPDATE_SUCCESS, id
            )
        )
    }

    /**
     * Publishes before logging, so observers see the failure even if logging throws.
     */
    private fun createConsentError(id: Int?, e: Either.Right<*, ErrorName>) {
        consentsLiveData.value = ConsumableValue(ActionMessage(FetchState.UPDATE_ERROR, id))
        val message = "Could not create consent. Operation id: $id. Error reason: ${e.value}"
        logRepository.error(message, null)
    }

    /**
     * Each wrapper starts the suspend lambda on the caller's thread without dispatcher
     * interception. It returns the result at once if nothing suspends. Otherwise it returns
     * COROUTINE_SUSPENDED and later resumes the given continuation with the result or exception.
     */
    companion object {
        /**
         * [filterConsents] in the static form the Java continuation (ProcessConsentsContinuation)
         * calls; returns the list or COROUTINE_SUSPENDED.
         */
        @JvmStatic
        fun filterConsents(
            viewModel: ConsentsViewModel,
            userConsents: List<Consent>?,
            consents: List<ConsentsV2Response.Embedded.ConsentV2ResourceList?>?,
            continuation: Continuation<List<Consent>>
        ): Any? = suspend { viewModel.filterConsents(userConsents, consents) }
            .startCoroutineUninterceptedOrReturn(continuation)

        /**
         * [saveConsent] in the static form the Java continuation (CheckedProcessContinuation)
         * calls; a missing consent fails as the Kotlin call would.
         */
        @JvmStatic
        fun saveConsent(
            viewModel: ConsentsViewModel,
            isNew: Boolean,
            consent: Consent?,
            consAgrId: Int,
            consAgrVerId: Int?,
            continuation: Continuation<Unit>
        ): Any? = suspend { viewModel.saveConsent(isNew, requireNotNull(consent), consAgrId, consAgrVerId) }
            .startCoroutineUninterceptedOrReturn(continuation)
    }
}
