/*
 * Decides which access mode the app runs in, then creates an additional instance and polls it,
 * reporting each outcome through callbacks rather than return values. assignAppMode has to run
 * first, because it stores the callbacks that the instance methods invoke later. Instance creation
 * runs from addNewInstance, which fetches client data, to callAdditionalInstance, which requests
 * the instance, to checkNewAdditionalInstance, which polls its state until it ends. Along this
 * path the code writes shared state: the "has_instance_id" flag in storeManager and the client id
 * in userAccountProtoStore.
 */
package app.instance

import app.dates.DateUtils2
import app.location.EncryptedPrefsStore
import app.logarchive.LogManager
import app.logarchive.TimeRepository
import kotlinx.coroutines.delay
import app.userstore.UserAccountProtoStore
import app.userstore.UserAccountUpdate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.module.network.repository.UserDataRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientIdResponse

class AppInstanceManager(
    userAccountRepository: UserAccountRepository,
    internal val mmmRepository: MMMRepository,
    private val userDataRepository: UserDataRepository,
    internal val storeManager: EncryptedPrefsStore,
    @JvmField internal val logRepository: LogManager,
    @JvmField internal val userManager: UserManager,
    internal val sessionStore: DateUtils2,
    internal val timeRepository: TimeRepository,
    private val userAccountProtoStore: UserAccountProtoStore,
    internal val clientIdStore: CoroutineDispatcher
) {
    /** The callbacks given to assignAppMode, as fields that the handler classes of this package read. */
    @JvmField internal var instanceErrorAction: (() -> Unit)? = null
    @JvmField internal var anonymousAssignAction: (() -> Unit)? = null
    @JvmField internal var fullAccessAction: (() -> Unit)? = null
    @JvmField internal var anonymousFullAccessAction: (() -> Unit)? = null
    @JvmField internal var instanceReadyAction: (() -> Unit)? = null
    @JvmField internal var instanceBlockedAction: (() -> Unit)? = null
    @JvmField internal var personalizationResultAction: ((status: Int) -> Unit)? = null
    @JvmField internal var retryLimitAction: (() -> Unit)? = null

    /**
     * Private and suspending, unlike the delegated callbacks below, so the handler classes of this
     * package cannot reach it.
     */
    private var actionNoPersonalization: (suspend () -> Unit)? = null
    /**
     * Delegates to the internal field of the same action, so assigning here also sets what the
     * handler classes read. The plain fields for no personalization, assign success and state
     * error are not shared this way.
     */
    private var actionInstanceError: (() -> Unit)? by this::instanceErrorAction
    private var actionAssignSuccess: (() -> Unit)? = null
    private var actionAnonymousAssign: (() -> Unit)? by this::anonymousAssignAction
    private var actionFullAccess: (() -> Unit)? by this::fullAccessAction
    private var actionAnonymousFullAccess: (() -> Unit)? by this::anonymousFullAccessAction
    private var actionInstanceReady: (() -> Unit)? by this::instanceReadyAction
    private var actionInstanceBlocked: (() -> Unit)? by this::instanceBlockedAction
    private var actionPersonalizationResult: ((status: Int) -> Unit)? by this::personalizationResultAction
    private var actionStateError: (() -> Unit)? = null
    private var actionRetryLimit: (() -> Unit)? by this::retryLimitAction

    suspend fun assignAppMode(
        actionNoPersonalization: (suspend () -> Unit)?,
        actionInstanceError: (() -> Unit)?,
        actionAssignSuccess: (() -> Unit)?,
        actionAnonymousAssign: (() -> Unit)?,
        actionFullAccess: (() -> Unit)?,
        actionAnonymousFullAccess: (() -> Unit)?,
        actionInstanceReady: (() -> Unit)?,
        actionInstanceBlocked: (() -> Unit)?,
        actionPersonalizationResult: ((status: Int) -> Unit)?,
        actionStateError: (() -> Unit)?,
        actionRetryLimitError: (() -> Unit)?
    ) {
        this.actionNoPersonalization = actionNoPersonalization
        this.actionInstanceError = actionInstanceError
        this.actionFullAccess = actionFullAccess
        this.actionAssignSuccess = actionAssignSuccess
        this.actionAnonymousAssign = actionAnonymousAssign
        this.actionAnonymousFullAccess = actionAnonymousFullAccess
        this.actionInstanceReady = actionInstanceReady
        this.actionInstanceBlocked = actionInstanceBlocked
        this.actionPersonalizationResult = actionPersonalizationResult
        this.actionStateError = actionStateError
        this.actionRetryLimit = actionRetryLimitError
        // A null client account id skips the lookup and goes straight to no personalization. The
        // let block returns Unit after collect, so the elvis branch runs only when the id itself
        // is null.
        userManager.clientAccountId()?.let { accountId ->
            userDataRepository.getClientAccountData(accountId).onEach { linkedAccount ->
                if (linkedAccount?.clientAccountStatus?.isNotBlank() == true) {
                    if (linkedAccount.caLightClients?.isEmpty() == true) {
                        logRepository.debug("actionAnonymousFullAccess", "AppInstanceManager")
                        this.actionAnonymousFullAccess?.invoke()
                    } else {
                        logRepository.debug("actionFullAccess", "AppInstanceManager")
                        this.actionFullAccess?.invoke()
                    }
                } else {
                    logRepository.debug("getClientAccountData - no personalization", "AppInstanceManager")
                    actionNoPersonalization?.invoke()
                }
            }.catch {
                logRepository.debug("getClientAccountData failure, action no personalization", "AppInstanceManager")
                actionNoPersonalization?.invoke()
            }.collect { }
        } ?: run {
            logRepository.debug("actionNoPersonalization", "AppInstanceManager")
            actionNoPersonalization?.invoke()
        }
    }

    suspend fun addNewInstance(
        instanceType: Int,
        idNumber: String?,
    ) {
        logRepository.debug("addNewInstance", "AppInstanceManager")
        // Each emitted client record starts its own instance request, so several emissions lead to
        // several requests and polls.
        userDataRepository.getClientData(instanceType).onEach {
            callAdditionalInstance(instanceType, it, idNumber)
        }.catch {
            logRepository.error("addNewInstance error", "AppInstanceManager")
            // When client data cannot be fetched, a linked account still gets an instance: the
            // flag is set and the request is sent without a client. Its id number and names then
            // go out empty, and clientId goes out as 0.
            if (userManager.isAccountLinked()) {
                logRepository.debug("getClientData failure, anonymous account set, invoking actionAssignPortalAccess", "AppInstanceManager")
                storeManager.put(true, "has_instance_id")
                callAdditionalInstance(instanceType, null, idNumber)
            } else {
                logRepository.debug("getClientData failure - assign error", "AppInstanceManager")
                actionInstanceError?.invoke()
            }
        }.collect { }
    }

    private suspend fun callAdditionalInstance(
        instanceType: Int,
        client: ClientIdResponse.Embedded.SPOClient?,
        idNumber: String?
    ) {
        // A null client or missing fields become empty strings and clientId 0, and a null idNumber
        // is sent as an empty string.
        val idNumberClient: String = client?.idNumber ?: ""
        // Names come from the latest client data entry without an end date
        val idLatestWithDateTo = client?.clientData?.lastOrNull {
            it?.dataValidTo == null
        }?.firstName ?: ""
        val idLastWithDateTo = client?.clientData?.lastOrNull {
            it?.dataValidTo == null
        }?.surName ?: ""
        val clientId = client?.clientId ?: 0
        mmmRepository.additionalInstance(idNumberClient, idLatestWithDateTo, idLastWithDateTo, instanceType, clientId, idNumber.orEmpty())
            .onEach {
                // Each value the request emits is handed to checkNewAdditionalInstance as the key
                // to poll.
                checkNewAdditionalInstance(it)
            }.catch {
                logRepository.error("checkAdditionalInstance state error", "AppInstanceManager")
                if (userManager.isAccountLinked()) {
                    actionAnonymousAssign?.invoke()
                } else {
                    actionInstanceError?.invoke()
                }
            }
            .collect { }
    }

    suspend fun checkNewAdditionalInstance(
        instanceType: String?
    ) {
        // Set once the retry limit has fired the instance error callback, so that the final catch
        // does not invoke it a second time.
        var errorReported = false
        mmmRepository.checkAdditionalInstance(instanceType.orEmpty())
            .onEach {
                // A missing state becomes an empty string, so it matches neither branch and is
                // polled again like any pending state.
                var state = it?.state?.uppercase() ?: ""
                if (state == "ERROR") {
                    logRepository.error("checkAdditionalInstance state error", "AppInstanceManager")
                    // On ERROR the proto store keeps this instanceType as the client id, while
                    // success below clears it to an empty string.
                    userAccountProtoStore.clientId.updateData(UserAccountUpdate(instanceType, null))
                    actionStateError?.invoke()
                } else if (state == "COMPLETED" || state == "ACTIVE") {
                    storeManager.put(true, "has_instance_id")
                    userAccountProtoStore.clientId.updateData(UserAccountUpdate("", null))
                    if (userManager.isAccountLinked()) {
                        logRepository.debug("checkNewAdditionalInstance - Anonymous user with FullAccess", "AppInstanceManager")
                        actionAnonymousFullAccess?.invoke()
                    } else {
                        logRepository.debug("checkNewAdditionalInstance - user with FullAccess", "AppInstanceManager")
                        actionFullAccess?.invoke()
                    }
                } else {
                    // Any other state polls again after one second by calling this method
                    // recursively. The recursive call collects a new flow with its own retry
                    // budget and errorReported flag, and this collection finishes only after that
                    // one does.
                    delay(1000L)
                    checkNewAdditionalInstance(instanceType)
                }
            }.retryWhen { cause, attempt ->
                logRepository.error("checkAdditionalInstance error", "AppInstanceManager")
                // attempt starts at 0, so the waits before each retry are 0, 1000, 2000, 3000,
                // 4000 and 5000 ms, six retries in all. Attempt 6 waits 6000 ms and then stops,
                // about 21 seconds of waiting overall. Both branches below end in the instance
                // error callback.
                delay(1000 * attempt)
                if (attempt < 6) {
                    logRepository.error("checkNewAdditionalInstance attempt: $attempt", "AppInstanceManager")
                    true
                } else {
                    errorReported = true
                    if (cause is NoSuchElementException) {
                        logRepository.error("checkAdditionalInstance state error", "AppInstanceManager")
                        actionInstanceError?.invoke()
                    } else {
                        logRepository.error("Error on checkNewAdditionalInstance", "AppInstanceManager")
                        actionInstanceError?.invoke()
                    }
                    // Returning false rethrows the cause downstream, where the catch below logs it
                    // and skips the callback because errorReported is already set.
                    false
                }
            }.catch {
                logRepository.error("checkNewAdditionalInstance error", null)
                if (!errorReported) actionInstanceError?.invoke()
            }.collect { }
    }
}
