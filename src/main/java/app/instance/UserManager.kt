package app.instance

import android.content.Context
import app.auth3.OpenIdTokenRefresher
import app.client.ClientConfiguration
import app.config.loader.PropertiesReader
import app.domain.UserRepository
import app.feature.FeatureFlags
import app.location.EncryptedPrefsStore
import app.logarchive.LogManager
import app.model.ticket.TicketState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.Flow as s_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.module.network.repository.UserDataRepository

class UserManager(
    private val context: Context,
    val sessionStorage: UserRepository,
    private val userAccountRepository: UserAccountRepository,
    private val userDataRepository: UserDataRepository,
    private val configuration: ClientConfiguration,
    private val bluetoothManager: PropertiesReader,
    featureManager: FeatureFlags,
    @JvmField internal val logRepository: LogManager,
    private val encryptStoreManager: EncryptedPrefsStore,
) {
    /**
     * code is what setAccessLevel stores as the app instance mode and what matchesCurrentClient
     * compares against.
     */
    enum class AccessLevel(val code: Int) {
        FULL_ACCESS(1),
        ANONYMOUS_FULL_ACCESS(2),
        NO_ACCESS(-1),
        LOCKED_CARRIER(3),
    }

    private var onClear: (() -> Unit)? = {}

    fun getClientAccountId(): Int? = userAccountRepository.fetchClientAccountId()

    fun isAccountLinked(): Boolean =
        sessionStorage.user?.anonymousAccount ?: false

    /**
     * Needs both an authorized session and personalizedAccount == true; with no user it is false.
     */
    val isFullAccess: Boolean
        get() = isSessionActive && sessionStorage.user?.personalizedAccount == true

    /**
     * Side effect: when a client account id exists but anonymousAccount is not set, the flag is
     * set to true before full access is checked.
     */
    fun checkAccessLevel(): Boolean {
        if (getClientAccountId() != null && !isAccountLinked()) {
            sessionStorage.store.setAnonymousAccount(0, true)
        }
        return isFullAccess
    }

    val isSessionActive: Boolean
        get() = sessionStorage.user?.authorized ?: false

    fun runClearCallback() {
        onClear?.invoke()
    }

    fun setAccessLevel(accessLevel: AccessLevel) {
        sessionStorage.store.setAppInstanceMode(accessLevel.code, 0)
    }

    fun observeClientAccount(clientId: Int): s_2<TicketState> {
        val clientAccountDataResponse =
            userDataRepository.getClientAccountData(clientId)
        val carrierStatus = CarrierStatusFlow(clientAccountDataResponse, this)
        // The handler is a Java SuspendLambda (arity 3), so it is cast to the suspend type catch takes.
        @Suppress("UNCHECKED_CAST")
        val handler = GetCarrierStatusErrorHandler(this, null) as suspend FlowCollector<TicketState>.(Throwable) -> Unit
        return carrierStatus.catch(handler)
    }

    fun tokenRefresh(): Flow<Int> {
        return flow<Int> {
            val trustAllCerts = false
            // Lazily creates the shared refresher instance
            if (OpenIdTokenRefresher.instance == null) {
                synchronized(OpenIdTokenRefresher::class.java) {
                    if (OpenIdTokenRefresher.instance == null) {
                        OpenIdTokenRefresher.instance = OpenIdTokenRefresher(
                            trustAllCerts,
                            null,
                            encryptStoreManager
                        )
                    }
                }
            }
            // Assigned just above when it was null.
            val refresher = OpenIdTokenRefresher.instance!!
            val response = refresher.refreshToken(
                context, configuration, true
            )
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    fun getFid(): String? {
        return userAccountRepository.fid
    }

    /**
     * True if any listed level's code equals the user's appInstanceMode; an empty list or no user
     * gives false.
     */
    fun matchesCurrentClient(list: List<AccessLevel>): Boolean {
        for (accessLevel in list) {
            val value = accessLevel.code
            val userMode = sessionStorage.user?.appInstanceMode
            if (userMode != null && value == userMode) {
                return true
            }
        }
        return false
    }

    suspend fun enableSession() {
        sessionStorage.store.setAuthorized(true, 0)
    }
    /** The account id as a call; same value as getClientAccountId. */
    fun clientAccountId(): Int? = getClientAccountId()

    /** Logged in means the stored user is authorized (the same test as isSessionActive). */
    fun isLoggedIn(): Boolean = isSessionActive

    /** True until the user's first_launch flag is cleared; with no user yet it is a first login. */
    fun isFirstLogin(): Boolean = sessionStorage.user?.firstLaunch ?: true

    /** The callback that logout runs; the application installs it at start. */
    var logoutCallback: (() -> Unit)?
        get() = onClear
        set(value) {
            onClear = value
        }

    fun logout() {
        runClearCallback()
    }

    /** The user store behind this manager. */
    val settings: UserRepository
        get() = sessionStorage

    /** Sets anonymous_account of the current user (id 0) to true. */
    fun markAnonymousAccount() {
        sessionStorage.store.setAnonymousAccount(0, true)
    }

    /** Refreshes the session token and waits until the refresh has finished; a failure is thrown. */
    suspend fun refresh() {
        tokenRefresh().collect {}
    }

    fun matchesAccessLevel(list: List<AccessLevel>): Boolean = matchesCurrentClient(list)

    fun hasAccess(list: List<AccessLevel>): Boolean = matchesCurrentClient(list)
}
