/*
 * Works out which startup step the splash screen shows and publishes it, or an error, through
 * uiState. checkLoginStateFlow starts a TSD fetch on the application scope, then checks session,
 * login and the client's account data, and the paths that go on call startPrepareConfiguration.
 * That method checks whether the identifier is blocked or locked, then scans the version orders,
 * and for an open identifier with no forced update calls prepareConfigurationCoroutine. When no
 * client account id is stored, prepareConfiguration runs instead after updateUserData: it picks
 * the step from stored flags and may hand off to the biometric flow, whose PIN_VERIFICATION state
 * becomes the step.
 */
package pl.fenteto.innompa.module.core.ui.splash

import app.ixmenix.AppAnalytics
import androidx.biometric.BiometricManager
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.viewmodel2.BaseViewModel
import biometric.BiometricHelper
import results.ApiResult
import app.model2.Either
import app.model2.ErrorName as ErrorState
import app.model2.UiState
import app.repository.ApiClientConfig
import app.discount.DiscountDownloader
import errors.ErrorCodeException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancelChildren
import android.view.View
import app.logarchive.LogManager
import ui.binding2.MultiLayoutBinding
import pl.fenteto.module.network.repository.IdentificationState
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.TSDRepository
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.module.network.repository.UserDataRepository
import reminder.alarm.AlarmScheduler
import errors.retryOnNetworkError
import retry.shouldRetry
import app.location.BiometricController
import app.location.BiometricController.BiometricState
import app.location.EncryptedPrefsStore
import app.domain.UserRepository
import app.domain.AppSettingsRepository
import profile.model.StartupStep
import app.instance.UserManager
import splash.prepareConfigurationCoroutine

class SplashViewModel(
    private val session: UserRepository,
    private val userManager: UserManager,
    private val mmmRepository: MMMRepository,
    private val appBiometricsManager: BiometricController,
    private val authManager: AppSettingsRepository,
    private val userAccountRepository: UserAccountRepository,
    private val storeManager: EncryptedPrefsStore,
    private val userDataRepository: UserDataRepository,
    internal val appSettings: DiscountDownloader,
    val remindersManager: AlarmScheduler,
    mainDispatcher: CoroutineDispatcher,
    ioDispatcher: CoroutineDispatcher,
    private val applicationScope: CoroutineScope,
    private val applicationRepository: ApiClientConfig,
    private val firebaseManager: AppAnalytics,
    private val tsdRepository: TSDRepository,
) : BaseViewModel() {

    private val mainDispatcher: CoroutineDispatcher = mainDispatcher
    val ioDispatcher: CoroutineDispatcher = ioDispatcher

    /**
     * Backing value for lastClientMessage; it is only read and written through that property.
     */
    private var lastMessage: String = ""

    private val uiState = MutableStateFlow<UiState<StartupStep>>(UiState.Loading)
    /**
     * Shared in viewModelScope with Eagerly, so it follows uiState from creation and starts at
     * Loading, for as long as that sharing coroutine runs.
     */
    val uiStateFlow: StateFlow<UiState<StartupStep>> =
        uiState.stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Loading)

    /**
     * Used by the checkLoginStateFlow launch: an exception that escapes it becomes an Error state,
     * with the throwable wrapped as the cause of a new Throwable.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        uiState.value = UiState.Error(ErrorState(Throwable(throwable)))
    }

    /**
     * checkLoginState runs first because it can disable the session or clear FIRST_LAUNCH, and the
     * three flags are read after it. Each configuration emission either publishes the step or
     * starts the biometric check. The check runs inside onEach, which is upstream of catch, so its
     * failures also end as Error. When useBiometric runs, this call stays suspended while that
     * collection lasts.
     */
    internal suspend fun prepareConfiguration() {
        val startup = checkLoginState()
        val isAccountLinked = userManager.isAccountLinked()
        val isFirstLogin = userManager.isFirstLogin()
        val isLoggedIn = userManager.isLoggedIn()

        mmmRepository.fetchConfiguration()
            .onEach {
                // Biometrics apply only to a linked, logged-in, returning account; for example, a
                // first login publishes Success(startup) directly.
                if (isAccountLinked && isLoggedIn && !isFirstLogin) {
                    checkBiometricAvailability(startup)
                } else {
                    uiState.value = UiState.Success(startup)
                }
            }
            .retryOnNetworkError()
            .catch { uiState.value = UiState.Error(ErrorState(Throwable(it))) }
            .collect()
    }

    /**
     * Checked in order, first match wins. Example: no stored user, linked account, inactive
     * session gives FIRST_USER_START and leaves FIRST_LAUNCH untouched. Otherwise a missing
     * FIRST_LAUNCH key reads as true, so a fresh install gets FIRST_START and the flag is written
     * false, and later launches get MAIN.
     */
    private suspend fun checkLoginState(): StartupStep {
        val isFirstLaunch: Boolean = storeManager
            .getPreferences()
            .getBoolean("FIRST_LAUNCH", true)

        // A missing user counts as authorized
        return if ((session.user?.authorized ?: true)
            && userManager.isAccountLinked() && !userManager.isSessionActive
        ) {
            session.userDao.enableSession(false, 0)
            StartupStep.FIRST_USER_START
        } else if (isFirstLaunch) {
            storeManager.put(false, "FIRST_LAUNCH")
            StartupStep.FIRST_START
        } else {
            StartupStep.MAIN
        }
    }

    fun checkLoginStateFlow() {
        // Runs on applicationScope, so stopExecution's cancel of viewModelScope does not stop it,
        // and exceptionHandler does not see its failures.
        applicationScope.launch(ioDispatcher) {
            tsdRepository.fetchTsdFromJSON()
            tsdRepository.fetchStopsAsync()
        }

        viewModelScope.launch(mainDispatcher + exceptionHandler) {
            // Without an active session, or when not logged in, the account-data request is
            // skipped and startup goes straight to the identifier check.
            if (!userManager.isSessionActive) {
                startPrepareConfiguration()
                return@launch
            }

            val isLoggedIn = userManager.isLoggedIn()
            val isFirstLogin = userManager.isFirstLogin()
            if (!isLoggedIn) {
                startPrepareConfiguration()
                return@launch
            }

            val clientAccountId = userManager.clientAccountId()
            if (clientAccountId == null) {
                logRepository().logException("checkLoginStateFlow(), clientAccountId is null", lastException)
                uiState.value = UiState.Error(ErrorState(ErrorCodeException(1)))
                return@launch
            }

            // Lets the null branch below tell a failure already handled in catch from a flow that
            // ended without emitting.
            var failed = false
            // Each retry decision first shows Loading; shouldRetry may publish an Error through
            // onError. firstOrNull keeps only the first emission and stops collecting after it.
            val result = userDataRepository.getClientIDSAndAccountData(clientAccountId, isFirstLogin)
                .retryWhen { cause, attempt ->
                    // Shown while the request is being retried
                    uiState.value = UiState.Loading
                    shouldRetry(cause, attempt, onError = { throwable ->
                        uiState.value = UiState.Error(ErrorState(Throwable(throwable)))
                    })
                }
                .catch { throwable ->
                    failed = true
                    logRepository().logWarning(
                        String() + this@SplashViewModel.javaClass.simpleName + "getClientIDSAndAccountData",
                        throwable
                    )
                    uiState.value = UiState.Error(ErrorState(Throwable(throwable)))
                }
                .firstOrNull()

            // In this Either, Right carries an error and Left the data.
            when (result) {
                // A null result after an error handled in catch keeps the Error set there; a flow
                // that ends empty is a NoSuchElementException.
                null -> if (!failed) uiState.value =
                    UiState.Error(ErrorState(Throwable(NoSuchElementException())))

                is Either.Right -> {
                    val error = result.error
                    // A recoverable error does not stop startup: it goes on as if the data had
                    // arrived.
                    if (error.isRecoverable) {
                        startPrepareConfiguration()
                    } else {
                        uiState.value = UiState.Error(ErrorState(error.throwable))
                    }
                }

                is Either.Left -> {
                    // isChanged is compared with true, so null counts as unchanged. Examples:
                    // (MAIN, null) continues; (CARRIER_ID_IS_BLOCKED, false) shows the blocked
                    // step; any step with true saves the login state and continues without
                    // checking for the blocked step.
                    val (step, isChanged) = result.value
                    if (isChanged != true) {
                        if (step == StartupStep.CARRIER_ID_IS_BLOCKED) {
                            uiState.value = UiState.Success(StartupStep.CARRIER_ID_IS_BLOCKED)
                        } else {
                            startPrepareConfiguration()
                        }
                    } else {
                        authManager.saveLoginState(true)
                        startPrepareConfiguration()
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * When it returns normally, onFinished has run once, whether the id is missing, the request
     * fails or yields nothing, or the account flags were written. A failed request is only logged
     * and emits nothing, so firstOrNull gives null.
     */
    internal suspend fun updateUserData(onFinished: suspend () -> Unit) {
        val clientAccountId = userManager.clientAccountId()
        if (clientAccountId == null) {
            logRepository().logException("updateUserData, clientAccountId is null", null)
            onFinished()
            return
        }

        val response = userDataRepository.getClientAccountData(clientAccountId)
            .retryOnNetworkError()
            .catch { logRepository().logWarning(this@SplashViewModel.javaClass.simpleName, it) }
            .firstOrNull()

        if (response == null) {
            onFinished()
            return
        }

        // Every account type other than "Anonym" gets setAccountFlag(0); only "Anonym" is marked
        // anonymous.
        if (response.clientAccountType != "Anonym") {
            userManager.settings.store.setAccountFlag(0)
        } else {
            userManager.markAnonymousAccount()
        }
        onFinished()
    }

    /**
     * Asks the system whether weak biometrics can be used now and stores the raw status and a
     * success flag in BiometricHelper's shared fields, so later readers see the latest check. The
     * prompt is started only if the status is BIOMETRIC_SUCCESS and the user enabled biometric
     * login; for example, enrolled biometrics with the setting off publish Success(startup).
     */
    private suspend fun checkBiometricAvailability(startup: StartupStep) {
        val isBiometricLoginEnabled = authManager.getAppSettings().isBiometricEnabled

        val context = appBiometricsManager.context.applicationContext
        val status = BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
        BiometricHelper.authenticationStatus = status
        val isBiometricAuthAvailable = status == BiometricManager.BIOMETRIC_SUCCESS
        BiometricHelper.isBiometricAvailable = isBiometricAuthAvailable

        if (isBiometricAuthAvailable && isBiometricLoginEnabled) {
            useBiometric()
        } else {
            uiState.value = UiState.Success(startup)
        }
    }

    /**
     * Setting LiveData.value must happen on the main thread. asFlow emits the current value first,
     * AUTHORIZE, which is ignored; only PIN_VERIFICATION changes the UI state. A LiveData flow
     * does not complete, so this suspends until its coroutine is cancelled, for example by
     * stopExecution.
     */
    internal suspend fun useBiometric() {
        appBiometricsManager.state.value = BiometricState.AUTHORIZE
        appBiometricsManager.state.asFlow()
            .onEach {
                if (it == BiometricState.PIN_VERIFICATION) {
                    uiState.value = UiState.Success(StartupStep.PIN_VERIFICATION)
                }
            }
            .catch { logRepository().logException("useBiometric catch error", null) }
            .collect()
    }

    private suspend fun startPrepareConfiguration() {
        val clientAccountId = userManager.clientAccountId()
        if (clientAccountId == null) {
            logRepository().logException("startPrepareConfiguration, clientAccountId is null", null)
            // Skips the identifier and version checks. updateUserData reads the id again; if it is
            // still null it logs and calls prepareConfiguration at once.
            updateUserData { prepareConfiguration() }
            return
        }

        val state = userDataRepository
            .checkIsIdentifierIsBlocked(
                clientAccountId,
                mmmRepository.getFirebaseInstallationId().value ?: ""
            )
            .retryOnNetworkError()
            .catch { uiState.value = UiState.Error(ErrorState(Throwable(it))) }
            .firstOrNull()

        // null falls into else: a failure here already published Error in catch, while an empty
        // flow leaves the state unchanged.
        when (state) {
            IdentificationState.Blocked -> uiState.value =
                UiState.Success(StartupStep.CARRIER_ID_IS_BLOCKED)

            IdentificationState.Locked -> uiState.value =
                UiState.Success(StartupStep.CARRIER_ID_IS_LOCKED)

            // An open identifier: after the version check the account's discount flags are synced,
            // then the account step runs (splash.prepareConfigurationCoroutine).
            IdentificationState.Open -> checkAppVersion { prepareConfigurationCoroutine(clientAccountId) }
            else -> Unit
        }
    }

    /**
     * A missing result (failure logged, or no emission) and an error result both continue startup;
     * only an order list can stop it.
     */
    private suspend fun checkAppVersion(onContinue: suspend () -> Unit) {
        val result = applicationRepository.getOrdersActionOnMAVersion()
            .retryOnNetworkError()
            .catch { logRepository().logWarning(this@SplashViewModel.javaClass.simpleName, it) }
            .firstOrNull()

        when (result) {
            null -> onContinue()

            is Either.Left -> {
                val versionCode = AppVersionSettings.VALID_MIN_VERSION_BLOCKING_APP
                val ordersCount =
                    result.value.body()?.embedded?.orderActionOnMAVersionGetList?.size ?: 0
                val orders = result.value.body()?.embedded?.orderActionOnMAVersionGetList
                if (orders.isNullOrEmpty()) {
                    onContinue()
                    return
                }

                // The return below is a non-local return from checkAppVersion, because
                // forEachIndexed is inline: the first forced update ends the scan and onContinue
                // is not called.
                orders.forEachIndexed { index, order ->
                    val isForcedUpdate = order != null
                            && order.orderCode == AppVersionSettings.UPDATE_FORCE
                            && order.orderStatus == AppVersionSettings.ORDER_STATUS_ORDERED
                    val maVersionNumber = order?.maVersionNumber

                    // Dots are removed before parsing, e.g. "2.00.34" becomes 20034, above 20033,
                    // so an UpdForce order with status Ordered shows UPDATE_VERSION; "2.0.34"
                    // becomes 2034 and does not. Orders that are null or have no version are
                    // passed over.
                    if (maVersionNumber != null && maVersionNumber
                            .replace(AppVersionSettings.POINT, AppVersionSettings.EMPTY)
                            .toInt() > versionCode && isForcedUpdate
                    ) {
                        uiState.value = UiState.Success(StartupStep.UPDATE_VERSION)
                        return
                    }

                    // Continue only after the last order has been checked
                    if (index + 1 == ordersCount) {
                        onContinue()
                    }
                }
            }

            is Either.Right -> {
                logRepository().logException("getOrdersActionOnMAVersion error", null)
                onContinue()
            }

            else -> Unit
        }
    }

    /** The splash screen changes this state directly, e.g. to Idle before it opens the PIN screen. */
    val mutableUiStateFlow: MutableStateFlow<UiState<StartupStep>>
        get() = uiState

    /**
     * The biometric flow's controller. Its state drives the lock dialog: the splash posts DISMISS
     * to close a visible dialog before it opens the PIN screen.
     */
    val dialogManager: BiometricController
        get() = appBiometricsManager

    /** The user's photo (Base64) shown on the PIN screen; empty when none is stored. */
    val userPhoto: String
        get() = storeManager.getString("USER_PHOTO", "")

    fun isUserLoggedIn(): Boolean = userManager.isLoggedIn()

    /**
     * Retry from the error bar: the bar and its icon are hidden, the loading animation comes back
     * and the startup checks run again from the start.
     */
    internal fun checkActionKey(binding: MultiLayoutBinding, activity: SplashActivity) {
        binding.errorBar.visibility = View.GONE
        binding.actionIcon.visibility = View.GONE
        binding.spinnerLogo.visibility = View.VISIBLE
        uiState.value = UiState.Loading
        // Reruns the whole chain, so each retry from the bar also launches another TSD fetch on
        // the application scope.
        checkLoginStateFlow()
    }

    /** Stops the startup work still running (the token refresh takes the user to the login). */
    fun stopExecution(message: String) {
        logRepository().info(message, javaClass.simpleName)
        // Cancels every child of viewModelScope: the startup launch, any biometric collection, and
        // the stateIn sharing coroutine behind uiStateFlow.
        viewModelScope.coroutineContext.cancelChildren()
    }

    suspend fun logout() {
        userManager.logout()
    }

    // The start-up steps written as a class of their own (splash.PrepareSplashCoroutine) read these
    // through the extensions in splash/SplashViewModelAccess.kt; the properties stay private.
    internal val analytics: AppAnalytics
        get() = firebaseManager

    internal val sessionUserManager: UserManager
        get() = userManager

    internal val accountRepository: UserAccountRepository
        get() = userAccountRepository

    /** The message of the last client-ids answer; empty until one arrives. */
    internal var lastClientMessage: String
        get() = lastMessage
        set(value) {
            lastMessage = value
        }

    /**
     * Lets code outside the class run the private biometric check; like it, this can stay
     * suspended in useBiometric.
     */
    internal suspend fun runBiometricCheck(startup: StartupStep) = checkBiometricAvailability(startup)

    private fun logRepository(): LogManager = getLogRepository()

    /**
     * Used only by checkAppVersion: order code and status that mark a forced update, and the
     * threshold a dot-stripped version must exceed.
     */
    private object AppVersionSettings {
        const val UPDATE_FORCE = "UpdForce"
        const val EMPTY = ""
        const val POINT = "."
        const val VALID_MIN_VERSION_BLOCKING_APP = 2_00_33
        const val ORDER_STATUS_ORDERED = "Ordered"
    }

}
