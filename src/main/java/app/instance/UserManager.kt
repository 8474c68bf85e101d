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
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.module.network.repository.UserDataRepository

class UserManager(
    private val context: Context,
    @JvmField val sessionStorage: UserRepository,
    val userAccountRepository: UserAccountRepository,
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

    fun observeClientAccount(clientId: Int): Flow<TicketState> {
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

    /**
     * The app runs on the account owner's own device without a linked account: the instance was
     * granted full access anonymously (ANONYMOUS_FULL_ACCESS). NO_ACCESS and LOCKED_CARRIER are not.
     */
    fun isOwnDevice(): Boolean = matchesCurrentClient(listOf(AccessLevel.ANONYMOUS_FULL_ACCESS))

    /** The feature flags this manager was built with (wallet/prepaid checks read the e-purse flag). */
    private val features: FeatureFlags = featureManager

    /** The encrypted store that keeps the sign-in state; the browser sign-in flow writes to it. */
    @JvmField
    val authStore: EncryptedPrefsStore = encryptStoreManager

    /** The account repository, for the client id flows (see UserAccountRepository.getClientId). */
    val accountRepository: UserAccountRepository
        get() = userAccountRepository

    /** Where the selected client id is kept; the same flows as [accountRepository]. */
    val store: UserAccountRepository
        get() = userAccountRepository

    /** The id of the signed-in user's client account, or null when there is none. */
    fun currentUserId(): Int? = getClientAccountId()

    /** The user row says the account is anonymous (not personalized). No user gives false. */
    fun isAnonymous(): Boolean = sessionStorage.user?.anonymousAccount == true

    /** The opposite of [isLoggedIn]: no user row or one that is not authorized. */
    fun isLoggedOut(): Boolean = !isSessionActive

    /** A personalized, signed-in account with the e-purse feature on owns a wallet. */
    fun hasWalletAccount(): Boolean = features.epurseEnabled && isFullAccess

    /** A signed-in anonymous account with the e-purse feature on holds a prepaid balance. */
    fun hasPrepaidAccount(): Boolean = features.epurseEnabled && isSessionActive && isAnonymous()

    /**
     * The carrier (client id) state only needs checking when a client account exists; without one
     * there is no carrier id that could be blocked.
     */
    fun isCarrierCheckRequired(): Boolean = getClientAccountId() != null

    /**
     * Posts the device meta data (device type, access mode, installation id) to the analytics log
     * as one "meta_data" event, and emits the bundle that was posted. Values that are not
     * configured yet are left out rather than failing the sign-in.
     */
    fun postMetaData(): Flow<android.os.Bundle> = flow {
        val bundle = android.os.Bundle()
        bluetoothManager.getProperty("cac_api.device_type")?.let { bundle.putString("device_type", it) }
        sessionStorage.user?.let { bundle.putInt("app_instance_mode", it.appInstanceMode) }
        runCatching { userAccountRepository.fid }.getOrNull()?.let { bundle.putString("fid", it) }
        logRepository.logEvent("meta_data", bundle)
        emit(bundle)
    }.flowOn(Dispatchers.IO)

    /** The installed app's version name, as the package manager reports it; "" when unknown. */
    fun getVersion(): String =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }
            .getOrNull() ?: ""

    /** The signed-in account is a personalized one (see [isFullAccess]). */
    fun isPersonalizedAccountActive(): Boolean = isFullAccess

    /** The member form Java callers use (MenuTicketAction); the same test as the extension of that name. */
    fun isPersonalized(): Boolean = isPersonalizedAccountActive()

    /** The repository of the client's data (client ids, contacts) on the server. */
    val clientRepository: UserDataRepository
        get() = userDataRepository

    /** The signed-in user's client account id, as the wallet and the main screen read it. */
    fun getUserId(): Int? = getClientAccountId()

    /** Same as [getUserId]. */
    fun userId(): Int? = getClientAccountId()

    /** The account whose carrier (ticket holder) state is checked: the client account id. */
    fun getCarrierId(): Int? = getClientAccountId()

    /** The carrier state of the client account (see [observeClientAccount]). */
    fun getCarrierStatus(clientId: Int): Flow<TicketState> = observeClientAccount(clientId)

    /** The user's identity was confirmed (the identity_confirmed flag of the user row). */
    fun isClientConfirmed(): Boolean = sessionStorage.user?.identityConfirmed == true

    /** Refreshes the session token; emits the refresher's answer (see [tokenRefresh]). */
    fun refreshTokenFlow(): Flow<Int> = tokenRefresh()

    /** Emits the signed-in user's client account id (null when there is none yet), read on collection. */
    fun observeUserId(): Flow<Int?> = flow { emit(getClientAccountId()) }
}
