package pl.fenteto.innompa.module.core.ui.personalize_account

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.logging.logError
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.UserRepository
import app.errors.simpleRetryWithHandler as simpleRetry
import app.dates.DateUtils2 as DateUtils
import app.feature.FeatureFlags as FeatureManager
import app.instance.AppInstanceManager as AccountActionHandler
import app.instance.UserManager
import app.location.AuthViewModel as BusManager
import app.location.EncryptedPrefsStore
import app.logarchive.TimeRepository
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.viewmodel2.BaseViewModel
import consents.MissingClientIdHandler
import consents.AssignAppModeErrorHandler
import consents.AssignAppModeClientContinuation
import consents.AnonymousFullAccessHandler
import consents.CheckProcessingStatusContinuation
import consents.FullAccessHandler
import consents.LockedCarrierHandler
import consents.NoAccessFallbackHandler
import consents.NoAccessHandler
import consents.NoAccessReinstallHandler
import consents.NoOpAction
import consents.ProcessingErrorHandler
import consents.RefreshTokenCoroutine
import consents.RefreshTokenErrorHandler
import consents.ValueNoAccessHandler
import consents.CheckPinContinuation
import consents.ConsentsFetcher
import consents.PersonalizeAccountCoroutine
import consents.storeLocalData
import consents.verifyPin as verifyPinWithState
import app.user.User
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import okhttp3.Headers
import pl.fenteto.module.network.models.old_skup.ClientData
import pl.fenteto.module.network.repository.ConsentsRepository
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.PinRepository
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.module.network.repository.UserDataRepository

class PersonalizeAccountViewModel(
    val pinRepository: PinRepository,
    private val userRepository: UserRepository,
    @JvmField
    val userManager: UserManager,
    val userAccountRepository: UserAccountRepository,
    private val accountActionHandler: AccountActionHandler,
    val storeManager: EncryptedPrefsStore,
    private val userDataRepository: UserDataRepository,
    val consentsRepository: ConsentsRepository,
    val timeRepository: TimeRepository,
    private val eventLoggerSender: DateUtils,
    val mmmRepository: MMMRepository,
    private val busManager: BusManager,
    private val featureManager: FeatureManager,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    /** Formats the dates sent with consents and account data. */
    val dateUtils: DateUtils get() = eventLoggerSender

    enum class PinVerificationResult {
        PIN_CORRECT,
        PIN_INCORRECT,
        PIN_NETWORK_ERROR
    }

    enum class ConsentsResult {
        CONSENTS_SUCCESS,
        CONSENTS_ERROR
    }

    enum class AccountCreationResult {
        CREATE_ACCOUNT_SUCCESS_PROCESSING,
        CREATE_ACCOUNT_FAILURE,
        CREATE_ERROR,
        ALREADY_EXISTS,
        PROCESSING_SUCCESS,
        PROCESSING_ERROR,
        INVALID_DATA_ERROR,
        PROCESSING_ERROR_LOGOUT,
        FETCH_DATA_AFTER_PROCESSING_SUCCESS
    }

    var pinCode: String = ""

    val pinResult = MutableLiveData<PinVerificationResult>()

    @JvmField
    val accountCreationResult =
        MutableLiveData<ConsumableValue<ActionMessage<AccountCreationResult>>>()

    val consentsResult = MutableLiveData<ConsumableValue<ActionMessage<ConsentsResult>>>()

    val pinState = MutableStateFlow(PinState.IDLE)

    private var isRetrying: Boolean = false
    private var retryCount = 0

    var clientData: ClientData? = null

    private val MMM_KEY = "mmm"

    /**
     * Budget for fetchDataWithRetries. It goes down by one per call and nothing in this class
     * resets it.
     */
    private var remainingAttempts = 10

    var pendingPin: String = ""

    enum class PinState {
        PIN_CORRECT,
        PIN_INCORRECT,
        PIN_NETWORK_ERROR,
        IDLE
    }

    /**
     * Each call spends one attempt on a token refresh. Once remainingAttempts reaches zero, it
     * posts PROCESSING_ERROR_LOGOUT instead of refreshing again.
     */
    suspend fun fetchDataWithRetries() {
        if (remainingAttempts > 0) {
            remainingAttempts--

            userManager.tokenRefresh()
                .onStart(
                    { RefreshTokenCoroutine(this@PersonalizeAccountViewModel) }
                )
                .simpleRetry()
                .catch(
                    RefreshTokenErrorHandler(this, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit
                )
                .collect()
        } else {
            // Assigning value must happen on the main thread, as LiveData setValue requires.
            accountCreationResult.value = ConsumableValue(
                ActionMessage(
                    AccountCreationResult.PROCESSING_ERROR_LOGOUT,
                    null
                )
            )
        }
    }

    suspend fun assignAppMode() {
        val clientAccountId = userManager.clientAccountId()
        if (clientAccountId != null) {
            userDataRepository.getClientData(clientAccountId)
                .onStart(
                    AssignAppModeClientContinuation(null) as suspend FlowCollector<Nothing>.() -> Unit
                )
                .simpleRetry()
                .catch(
                    AssignAppModeErrorHandler(this, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit
                )
                .collect()
        } else {
            getLogRepository().logError(
                "PersonalizeAccountViewModel.assignAppMode, clientAccountId is null",
                null
            )
            // Without a client account id, the app mode is never assigned and no account creation
            // result is posted.
            return
        }

        // Runs only after the client data flow has completed or its error has been handled,
        // because collect suspends until then.
        accountActionHandler.assignAppMode(
            MissingClientIdHandler(this)::invoke,
            ProcessingErrorHandler(this),
            NoAccessReinstallHandler(this),
            LockedCarrierHandler(this),
            FullAccessHandler(this),
            AnonymousFullAccessHandler(this),
            NoAccessHandler(this),
            NoAccessFallbackHandler(this),
            ValueNoAccessHandler(this),
            null,
            NoOpAction()
        )
    }

    /**
     * Counts before checking, so calls 1 to 9 relaunch the status check and the tenth posts
     * PROCESSING_ERROR. Nothing in this class resets the counter.
     */
    fun scheduleRetry(processingAccountId: String) {
        retryCount++
        if (retryCount < 10) {
            viewModelScope.launch(
                block = CheckProcessingStatusContinuation(
                    this,
                    processingAccountId
                )
            )
        } else {
            // Terminal result once the retry budget is spent. No further status check is launched
            // after this.
            accountCreationResult.value = ConsumableValue(
                ActionMessage(
                    AccountCreationResult.PROCESSING_ERROR,
                    null
                )
            )
        }
    }

    /**
     * Tries to extract id of the processing flow.
     *
     * @return id or empty string if there was an error.
     */
    fun extractLocationId(headers: Headers): String =
        headers.get("location")?.split("/")?.last() ?: ""

    /** The local user store (Room DAOs). */
    val userStore: UserRepository get() = userRepository

    /** Key the app-mode log lines are filed under. */
    @JvmField
    val mmmKey: String = MMM_KEY

    /** Whether the screen offers importing an account of the old ticket system first. */
    val migrationState: FeatureManager get() = featureManager

    /** The shared bus the migration screen posts the imported client data on (clientInfoEvent). */
    val clientInfoLoader: BusManager get() = busManager

    /**
     * Set once client data of the old system was loaded into the form; sent with the request as
     * the identity-confirmed flag and checked after submit.
     */
    var dataUpdated: Boolean = false

    /** Set false once the user chose to edit the imported data, which is then no longer confirmed. */
    var dataLoaded: Boolean
        get() = dataUpdated
        set(value) {
            dataUpdated = value
        }

    /** The PIN check of an anonymous account, read by its ordinal in the activity. */
    val pinVerifyState: MutableStateFlow<PinState> get() = pinState

    /** Results of account creation, one event each. */
    val submitState: MutableLiveData<ConsumableValue<ActionMessage<AccountCreationResult>>>
        get() = accountCreationResult

    /** Checks the PIN of the anonymous account; the outcome lands in [pinState]. */
    fun verifyPin(pinCode: String) {
        viewModelScope.launch { verifyPinWithState(pinCode) }
    }

    /** Checks a newly chosen PIN; the outcome lands in [pinResult]. */
    fun checkPin(pin: String) {
        viewModelScope.launch { CheckPinContinuation(this@PersonalizeAccountViewModel, pin).invoke() }
    }

    /**
     * Sends the personalisation: an anonymous account is personalised (or migrated), any other
     * one goes through onboarding. Results arrive on [submitState].
     */
    fun personalizeAccount(
        isAnonymous: Boolean,
        user: User,
        consents: List<ClientOnboardingRequest.ClientConsent>?
    ) {
        viewModelScope.launch {
            PersonalizeAccountCoroutine(isAnonymous, this@PersonalizeAccountViewModel, user, consents.orEmpty())
        }
    }

    /**
     * Processing succeeded: the user is stored locally and marked personalised, then the client
     * data is fetched again (FETCH_DATA_AFTER_PROCESSING_SUCCESS on [submitState]).
     */
    fun updateUserData(user: User) {
        viewModelScope.launch { storeLocalData(user) }
    }

    /**
     * Last step of an anonymous account: the consents it agrees to are loaded from the server
     * (they are not shown as a step); the list or the error lands in [consentsResult].
     */
    fun storeLocalData() {
        viewModelScope.launch { ConsentsFetcher(this@PersonalizeAccountViewModel).getConsents() }
    }

    companion object {
        /**
         * [assignAppMode] in the static form the Java continuation (AssignAppModeContinuation)
         * calls: runs it on [viewModel] as part of [continuation] and returns its result or
         * COROUTINE_SUSPENDED.
         */
        @JvmStatic
        fun assignAppMode(viewModel: PersonalizeAccountViewModel, continuation: Continuation<Unit>): Any? =
            suspend { viewModel.assignAppMode() }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
