package pl.fenteto.innompa.module.core.ui.login

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import app.client.ClientConfiguration
import app.discount.DiscountDownloader
import app.domain.AppSettingsRepository
import app.domain.UserRepository
import app.instance.AppInstanceManager
import app.instance.UserManager
import app.ixmenix.AppAnalytics
import app.login.RegisterAppInstanceCoroutine
import app.login.SyncErrorHandler
import app.model.ticket.TicketState
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.repository.ApiClientConfig
import app.solbenex.TicketHandlerRepository
import app.user.User
import app.viewmodel2.BaseViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.module.network.repository.UserDataRepository

/**
 * Login screen view model (the Kotlin form of the decompiled LoginViewModel.java, which its Kotlin
 * callers can't use). Sync progress goes out through [syncState] as [SyncStatus] values wrapped in
 * ActionMessage and ConsumableValue; the screen observes the same LiveData as [syncStatus].
 */
class LoginViewModel(
    @JvmField val configuration: ClientConfiguration,
    @JvmField val userManager: UserManager,
    @JvmField val mmmRepository: MMMRepository,
    @JvmField val ticketHandlerRepository: TicketHandlerRepository,
    @JvmField val authManager: AppInstanceManager,
    @JvmField val userAccountRepository: UserAccountRepository,
    @JvmField val preferences: UserRepository,
    @JvmField val localStore: AppSettingsRepository,
    @JvmField val userDataRepository: UserDataRepository,
    @JvmField val discountDownloader: DiscountDownloader,
    /** The injected background dispatcher that the app-mode callbacks are launched on. */
    @JvmField val analyticsTracker: CoroutineDispatcher,
    @JvmField val firebaseManager: AppAnalytics,
    @JvmField val applicationRepository: ApiClientConfig,
) : BaseViewModel(), LifecycleObserver {

    enum class SyncStatus {
        SYNC_READY,
        SYNC_ERROR,
        SYNC_START,
        SYNCHRONIZE_DATA_START,
        OBTAIN_MODE_ERROR,
        OBTAIN_MODE_NO_ACCESS,
        OBTAIN_MODE_COMPANY_NO_ACCESS,
        CARRIER_ID_IS_ACTIVE,
        UPDATE_VERSION,
        SUCCESS,
        CARRIER_ID_IS_BLOCKED,
        OBTAIN_MODE_SKUP_NO_ACCESS,
        CHECK_DISCOUNTS_SUCCESS,
        ERROR_STATE,
        CARRIER_ID_IS_LOCKED,
    }

    companion object {
        /**
         * Makes sure the local user record (id 0, the only one) exists before an app mode action
         * stores a new access level, then has the user manager check the access level. Inserting
         * only when the record is missing keeps repeated calls from adding a second one.
         */
        @JvmStatic
        fun resetSession(model: LoginViewModel) {
            val userDao = model.preferences.userDao
            if (userDao.getUser(UserRepository.CURRENT_USER_ID) == null) {
                userDao.insert(User(UserRepository.CURRENT_USER_ID))
            }
            model.userManager.checkAccessLevel()
        }
    }

    @JvmField
    val syncState = MutableLiveData<ConsumableValue<ActionMessage<SyncStatus>>>()

    /** The name the login screen observes [syncState] under: one LiveData. */
    @JvmField
    val syncStatus: MutableLiveData<ConsumableValue<ActionMessage<SyncStatus>>> = syncState

    /** The local user store, under the name the sync coroutines and the screen read it by. */
    @JvmField
    val userRepository: UserRepository = preferences

    /**
     * The context the sync and sign-in coroutines are launched in. They set [syncState] with
     * setValue, which LiveData allows on the main thread only; the network work inside them
     * switches to its own dispatchers.
     */
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * Turns an exception that escapes the synchronisation into SYNC_ERROR (and logs it), so the
     * screen shows the error instead of waiting.
     */
    @JvmField
    val carrierStatusListener = SyncErrorHandler(this)

    /** The context of the synchronisation coroutines: [dispatcher] with [carrierStatusListener]. */
    @JvmField
    val syncCoroutineContext: CoroutineContext = dispatcher + carrierStatusListener

    @JvmField
    val authCoroutineContext: CoroutineDispatcher = dispatcher

    /** True until the first synchronisation has started. */
    @JvmField
    var firstSync = true

    /** Whether back (and the toolbar arrow) may leave the login screen. */
    @JvmField
    var canGoBack = true

    private fun post(status: SyncStatus) {
        syncState.postValue(ConsumableValue(ActionMessage(status, null)))
    }

    /**
     * Reports whether the carrier (the account's client id) is blocked: CARRIER_ID_IS_BLOCKED for a
     * BLOCKED state, CARRIER_ID_IS_ACTIVE for any other state, when the lookup fails, and when
     * there is no account id at all.
     */
    suspend fun checkCarrierStatus() {
        val clientAccountId = userManager.clientAccountId()
        if (clientAccountId == null) {
            post(SyncStatus.CARRIER_ID_IS_ACTIVE)
            return
        }
        userDataRepository.getCarrierStatus(clientAccountId)
            .onEach { state ->
                post(
                    if (state == TicketState.BLOCKED) SyncStatus.CARRIER_ID_IS_BLOCKED
                    else SyncStatus.CARRIER_ID_IS_ACTIVE
                )
            }
            .catch { post(SyncStatus.CARRIER_ID_IS_ACTIVE) }
            .collect()
    }

    /**
     * Registers this app instance (or reads the id already registered); [onRegistered] runs for
     * each id received. A failure is logged, not passed on.
     */
    suspend fun registerInstance(onRegistered: (suspend () -> Unit)? = null) {
        mmmRepository.registerAppInstance()
            .onEach { RegisterAppInstanceCoroutine(onRegistered).run() }
            .catch { logRepository.error("Error registerAppInstance", null) }
            .collect()
    }

    /** The stored state the screen checks after a sign-in (eco stage, first launch done). */
    @JvmField
    val appPreferences = LoginPreferences(preferences, userManager)
}
