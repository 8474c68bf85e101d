/*
 * Wraps the client-account, client and client-id HTTP APIs as cold Kotlin flows that fetch, check
 * and cache the signed-in user's data. Most methods return a flow that does its network work only
 * when collected, usually moved to ioDispatcher by flowOn, and either emits a body, a flag, a
 * state or an Either value, or throws with the response code. Several write calls first load the
 * idempotence record stored under the USER_DATA scope, derive request ids, an operation GID and a
 * sanitized device id, send them with the request, then save the new ids so the next call chains
 * from them. Reads copy chosen fields into userAccountProtoStore and post a decoded photo to the
 * shared photo LiveData, while the counter field carries GID state from one write call to the
 * next.
 */
package pl.fenteto.module.network.repository

import profile.model.StartupStep
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.logarchive.LogManager
import app.logarchive.TimeRepository
import app.userstore.UserAccountProtoStore
import app.domain.UserRepository
import idempotence.format
import idempotence.getPreviousRequestId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionsOnRefClientIdRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.BankAccountRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.BlockBankAccountRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ConfirmClientRequestV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.SpoApiCid
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn.ClientIdsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn.EncryptedMaTokensRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientIdResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientsDataUpdateLightRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.CreateClientRefundDataRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.OperationClient
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.UpdateClientRefundDataRequest
import app.location.EncryptedPrefsStore
import app.model2.Either
import app.model2.ErrorName
import app.model.ticket.TicketState
import app.events.ErrorUtils
import java.text.SimpleDateFormat

/**
 * Holds the API clients, stores and dispatcher used by every flow below. One instance owns one
 * counter and one photo LiveData, so two instances neither share GID counter state nor post to the
 * same photo.
 */
class UserDataRepository(
    internal val userAccountRepository: UserAccountRepository,
    private val idempotenceManager: IdempotenceManager,
    private val idempotenceRepository: IdempotenceRepository,
    private val timeRepository: TimeRepository,
    internal val spoApiCac: SpoApiCac,
    internal val spoApiCli: SpoApiCli,
    private val spoApiCid: SpoApiCid,
    private val ioDispatcher: CoroutineDispatcher,
    internal val userAccountProtoStore: UserAccountProtoStore,
    internal val userRepository: UserRepository,
    internal val logRepository: LogManager,
    private val storeManager: EncryptedPrefsStore
) {

    /**
     * Seed passed to each getOperationResourceGID call, replaced by whatever value that call hands
     * back through its callback. It is an in-memory field, so it starts again at 0 with a new
     * instance.
     */
    private var counter = 0
    /**
     * Every idempotent call here reads and saves the same stored record under this key, so the ids
     * saved by one operation become the previous ids of the next, whichever method runs.
     */
    private val idempotenceScope = "USER_DATA"

    /**
     * Receives the client photo decoded in getClientData and getClientDataSoR. Observers get the
     * last bitmap posted; BitmapFactory returns null for bytes it cannot decode, and that null is
     * posted as well.
     */
    internal var photo: MutableLiveData<Bitmap> = MutableLiveData()

    /**
     * Despite the name this assigns rather than adds: the argument replaces counter. It serves as
     * the callback of getOperationResourceGID, so the value reported there seeds the next GID.
     */
    internal fun increaseCounter(counter: Int) {
        this.counter = counter
    }

    /**
     * Registers a bank account through addBankAccountV4 using the idempotence sequence below,
     * emitting true for a 200 to 206 response and throwing otherwise. The flow is cold: collecting
     * it twice sends two requests, each with fresh ids.
     */
    fun addBankAccountForAnonymous(bankAccountNumber: String, clientAccountId: Int) =
        flow {
            //get requestId and prevRequestId
            val idempoRequestData = idempotenceRepository.getIdempotence(idempotenceScope)
            // The new request id is derived from the previous one and the caller id stored in the
            // record, so the server can link successive requests.
            val requestId = idempotenceManager.getRequestId(
                idempoRequestData.prevRequestId,
                idempoRequestData.callerId
            )
            // Missing previous id stops the flow before any request is sent, so no idempotence
            // data is saved in that case.
            val prevRequestId = idempoRequestData.getPreviousRequestId(idempotenceManager)
                ?: throw RuntimeException("Empty previousRequestId.")

            //generate new SpoGid
            val spoGid = idempotenceManager.getOperationResourceGID(
                "8E31",
                idempoRequestData.prevOperationSPOGID,
                counter
            ) {
                // Keeps the counter value reported by the GID generator so the next write
                // operation of this instance continues from it.
                increaseCounter(it)
            }

            // The device id is passed through ErrorUtils.sanitize before being sent as a header; a
            // null id throws before the request.
            val deviceId = idempotenceManager.deviceId?.let { ErrorUtils.sanitize(it) }
                ?: throw RuntimeException("Empty deviceId.")
            // The request id is sent in its formatted string form; the unformatted object is what
            // gets saved afterwards.
            val requestIdStr = requestId.format()

            //prepare request
            val bankAccountRequest = BankAccountRequest(
                "Reconcil",
                bankAccountNumber,
                spoGid
            )

            // If this call throws, for example on a network failure, the save below is skipped and
            // the stored record keeps the old ids.
            val response = spoApiCac.addBankAccountV4(
                clientAccountId,
                deviceId,
                requestIdStr,
                prevRequestId,
                bankAccountRequest
            )
            // Saved after any completed response, including error codes, so the next operation
            // chains from this request id even when the server rejected it.
            idempotenceRepository.saveIdempotenceInfo(idempoRequestData, requestId, spoGid.operationSpoGid)

            // Only 200 to 206 count as success: a 204 emits true, while a 207, though
            // isSuccessful, falls to the else branch and throws "Response code: 207".
            when (response.code()) {
                in 200..206 -> emit(response.isSuccessful)
                // A 422 gets its own message so an invalid payload can be told apart from other
                // server errors.
                422 -> throw Exception("Backed API Error. Check request payload.")
                else -> throw Exception("Response code: ${response.code()}")
            }
        }.flowOn(ioDispatcher)

    /**
     * Creates refund data of type "Account" for the client, with the names read from the user
     * store, which are empty strings when the store has none. Same idempotence sequence and
     * response handling as addBankAccountForAnonymous.
     */
    fun addClientBankAccount(clientAccountId: Int, clientId: Int, bankAccount: String) =
        flow {
            //get requestId and prevRequestId
            val idempoRequestData = idempotenceRepository.getIdempotence(idempotenceScope)
            val requestId = idempotenceManager.getRequestId(
                idempoRequestData.prevRequestId,
                idempoRequestData.callerId
            )
            val prevRequestId = idempoRequestData.getPreviousRequestId(idempotenceManager)
                ?: throw RuntimeException("Empty previousRequestId.")

            //generate new SpoGid
            val spoGid = idempotenceManager.getOperationResourceGID(
                "8E31",
                idempoRequestData.prevOperationSPOGID,
                counter
            ) {
                increaseCounter(it)
            }

            val deviceId = idempotenceManager.deviceId?.let { ErrorUtils.sanitize(it) }
                ?: throw RuntimeException("Empty deviceId.")

            //prepare request
            val response = spoApiCli.createClientRefundData(
                deviceId,
                requestId.format(),
                prevRequestId,
                CreateClientRefundDataRequest(
                    clientAccountId = clientAccountId, clientId = clientId,
                    refFirstName = getUserFirstName().firstOrNull() ?: "",
                    refSurname = getUserSecondName().firstOrNull() ?: "",
                    spoGid, CreateClientRefundDataRequest.SpoRefundData(
                        "Account", bankAccount
                    )
                )
            )
                .also {
                    // Saved in also, once the response object exists and before its code is
                    // checked, with the same effect as in addBankAccountForAnonymous.
                    idempotenceRepository.saveIdempotenceInfo(idempoRequestData, requestId, spoGid.operationSpoGid)
                }

            // Same mapping: 200 to 206 emits true, 422 and every other code throw.
            when (response.code()) {
                in 200..206 -> emit(response.isSuccessful)
                422 -> throw Exception("Backed API Error. Check request payload.")
                else -> throw Exception("Response code: ${response.code()}")
            }
        }.flowOn(ioDispatcher)

    /**
     * Sends a disable request for one bank account without idempotence headers. Any non-2xx code
     * throws with the code.
     */
    fun blockBankAccount(clientAccountId: Int, bankAccountId: Int) =
        flow {
            val response = spoApiCac.blockBankAccount(
                clientAccountId,
                bankAccountId,
                BlockBankAccountRequest(
                    bankAccountEnabled = false
                )
            )
            if (!response.isSuccessful) {
                throw Exception("Response code: ${response.code()}")
            }
            // The body is emitted as is, so a success with an empty body emits null.
            emit(response.body())
        }.flowOn(ioDispatcher)

    /**
     * Works out whether this installation's identifier is locked, blocked or open on the account.
     * Every path that cannot find the data ends in Open rather than an error; this flow has no
     * flowOn, so it runs on the collector's dispatcher apart from the upstream of
     * getClientAccountData.
     */
    fun checkIsIdentifierIsBlocked(
        clientAccountId: Int,
        firebaseInstallationId: String
    ): Flow<IdentificationState> = flow {

        // Until the has_instance_id flag has been stored as true, the account is not even fetched
        // and the state is Open.
        val hasInstanceId =
            storeManager.getBoolean("has_instance_id", false)

        if (!hasInstanceId) {
            emit(IdentificationState.Open)
            return@flow
        }
        // Errors from the account fetch are logged and replaced by a null value, so a failed fetch
        // ends in Open instead of failing the collector.
        val clientAccount = getClientAccountData(clientAccountId)
            .catch { error ->
                logRepository.recordError(TAG, error)
                // Emitted into the catch's downstream, where firstOrNull picks it up as the
                // account value.
                emit(null)
            }
            .firstOrNull()

        // The if branch never yields a value; it emits Open and returns, so caClients is only set
        // from the else branch.
        val caClients = if (clientAccount == null) {
            emit(IdentificationState.Open)
            return@flow
        } else {
            val user = userRepository.getUser()
            // Anonymous accounts keep their identifiers on the account itself; others use the
            // identifier list of the first light client, which is null when there is no such
            // client.
            if (user?.anonymousAccount == true) {
                clientAccount._caLightClientIds
            } else {
                clientAccount.caLightClients?.firstOrNull()?.caLightClientIds
            }
        }
        // No identifier list at all is treated as Open.
        if (caClients == null) {
            emit(IdentificationState.Open)
            return@flow
        }

        // First entry whose clientIdIdentifier equals the given id; null entries never match.
        val isActiveAndWithoutActForOther = caClients.firstOrNull { data ->
            firebaseInstallationId == data?.clientIdIdentifier
        }

        when {
            // No matching entry means this installation is unknown to the account, which is
            // reported as Open.
            isActiveAndWithoutActForOther == null -> {
                emit(IdentificationState.Open)
            }
            (isActiveAndWithoutActForOther.cidEnabled == true && isActiveAndWithoutActForOther.isActForOther == false) -> {
                emit(IdentificationState.Locked)
            }
            isActiveAndWithoutActForOther.cidEnabled == false -> {
                // Blocked is chosen only for cidEnabled exactly false; a null cidEnabled reaches
                // the else branch and gives Open.
                emit(IdentificationState.Blocked)
            }
            else -> emit(IdentificationState.Open)
        }
    }


    /**
     * Same decision as checkIsIdentifierIsBlocked, with states wrapped in Either.Left and an
     * Either.Right error for an id of -1. Unlike that method, a failed account fetch is not caught
     * here and reaches the collector as an exception.
     */
    fun checkIsIdentifierIsBlockedWithWrongClientAccountId(
        clientAccountId: Int,
        firebaseInstallationId: String
    ): Flow<Either<IdentificationState, ErrorName>> = flow {

        // Reads the flag through getPreferences() instead of storeManager.getBoolean, with the
        // same key and default.
        val hasInstanceId =
            storeManager.getPreferences().getBoolean("has_instance_id", false)

        if (!hasInstanceId) {
            emit(Either.Left(IdentificationState.Open))
            return@flow
        }

        // An id of -1 is taken as an account id that could not be loaded; the flow emits an error
        // value and makes no request.
        if (clientAccountId == -1) {
            val error = ErrorName(Throwable("fetchClientAccountId empty"))
            emit(
                Either.Right(error)
            )
            return@flow
        }

        // No catch here: an exception from getClientAccountData ends this flow with that
        // exception.
        val clientAccount = getClientAccountData(clientAccountId).firstOrNull()

        val caClients = if (clientAccount == null) {
            emit(Either.Left(IdentificationState.Open))
            return@flow
        } else {
            val user = userRepository.getUser()
            if (user?.anonymousAccount == true) {
                clientAccount._caLightClientIds
            } else {
                clientAccount.caLightClients?.firstOrNull()?.caLightClientIds
            }
        }
        if (caClients == null) {
            emit(Either.Left(IdentificationState.Open))
            return@flow
        }

        val isActiveAndWithoutActForOther = caClients.firstOrNull { data ->
            firebaseInstallationId == data?.clientIdIdentifier
        }

        when {
            isActiveAndWithoutActForOther == null -> {
                emit(Either.Left(IdentificationState.Open))
            }
            (isActiveAndWithoutActForOther.cidEnabled == true && isActiveAndWithoutActForOther.isActForOther == false) -> {
                emit(Either.Left(IdentificationState.Locked))
            }
            isActiveAndWithoutActForOther.cidEnabled == false -> {
                emit(Either.Left(IdentificationState.Blocked))
            }
            else -> emit(Either.Left(IdentificationState.Open))
        }
    }

    /**
     * Requests encrypted tokens for this installation's fid and the given account. A 401 throws a
     * SecurityException, so callers can handle an expired authorization apart from other failures.
     */
    fun encryptedMaTokens(clientAccountId: Int) = flow {
        //input data
        val clientIdIdentifier = userAccountRepository.fid
        // The fid is taken from userAccountRepository at the time the flow is collected, not when
        // this function is called.
        val encryptedMaTokensRequest = EncryptedMaTokensRequest(
            fid = clientIdIdentifier,
            clientAccountId
        )

        //API call
        val response = spoApiCid.encryptedMaTokens(encryptedMaTokensRequest)
        if (!response.isSuccessful) {
            if (response.code() == 401) {
                throw SecurityException("Unauthorized 401")
            }
            throw Exception("Response code: ${response.code()}")
        }
        // Emits the body even when it is null on a successful response.
        emit(response.body())
    }.flowOn(ioDispatcher)

    /**
     * Maps the account data to a ticket state through CarrierStatusCollector, which receives this
     * flow's collector cast to accept nullable states.
     */
    fun getCarrierStatus(clientAccountId: Int): Flow<TicketState> = flow {
        // Falls back to 0 when the stored client id flow has no value or completes empty.
        val clientId = userAccountRepository.clientIdId.firstOrNull() ?: 0

        // One state for each account received, read by CarrierStatusCollector (BLOCKED when the
        // stored client id is disabled on the account), and ACTIVE when the lookup fails.
        getClientAccountData(clientAccountId)
            .catch { this@flow.emit(TicketState.ACTIVE) }
            .collect { clientAccount ->
                CarrierStatusCollector(this@UserDataRepository, this as FlowCollector<TicketState?>, clientId).emit(clientAccount)
            }
    }.flowOn(ioDispatcher)

    /**
     * Emits the personalized light list for the client, or throws when the call fails or the list
     * is missing; an empty list is still emitted.
     */
    fun getClientAccount(clientId: String, allClientAccount: Boolean = true) = flow {
        val response = spoApiCac.getClientAccounts(allClientAccount, clientId)

        when {
            // Both the success flag and a non-null list are required, so a 200 without the
            // embedded list throws too.
            response.isSuccessful && response.body()?.embedded?.sPOCAPersonalizedCollLightList != null ->
                emit(response.body()?.embedded?.sPOCAPersonalizedCollLightList)
            else -> throw Exception("Fetch client accounts data error. Response code: ${response.code()}")
        }

    }.flowOn(ioDispatcher)

    /**
     * Fetches one account by id, records its identity-confirmed flag in the user store and emits
     * the body. Other methods here build on it, so its store write happens on every identifier or
     * carrier check.
     */
    fun getClientAccountData(clientAccountId: Int) = flow {
        val response = spoApiCac.findClientAccountById(clientAccountId.toString())
        when (response.isSuccessful) {
            true -> {
                // Only the first light client's flag is used; no client or a null flag stores
                // false.
                val isUserDataConfirmed =
                    response.body()?.caLightClients?.firstOrNull()?.isIdentityConfirmed ?: false

                // Written before the emit, so collectors that read the store after receiving the
                // account see the updated flag.
                userAccountProtoStore.setUserDataConfirmed(isUserDataConfirmed)

                emit(response.body())
            }
            else -> {
                // A 401 is neither logged nor converted by ErrorUtils; it throws a plain exception
                // carrying the code.
                if (response.code() != 401) {
                    // record to LogRepository
                    val error = ErrorUtils.toThrowable(response)
                    logRepository.recordError(
                        ErrorUtils.buildTag(
                            functionParamsAndValue = "",
                            sourceClassName = this@UserDataRepository::class.java.simpleName,
                            functionName = "getOrdersActionOnMAVersion"
                        ),
                        error
                    )
                    // The thrown error is the one built from the response by ErrorUtils, the same
                    // object that was logged.
                    throw error
                }

                throw Exception("Response code: ${response.code()}")
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Same request and store update as getClientAccountData, but emits only the account type and
     * logs every failure, 401 included.
     */
    fun getClientAccountType(clientAccountId: Int) = flow {
        val response = spoApiCac.findClientAccountById(clientAccountId.toString())
        when (response.isSuccessful) {
            true -> {
                val isUserDataConfirmed =
                    response.body()?.caLightClients?.firstOrNull()?.isIdentityConfirmed ?: false

                userAccountProtoStore.setUserDataConfirmed(isUserDataConfirmed)

                // A null body or missing type emits null.
                emit(response.body()?.clientAccountType)
            }
            else -> {
                // record to LogRepository
                val error = ErrorUtils.toThrowable(response)
                logRepository.recordError(
                    ErrorUtils.buildTag(
                        functionParamsAndValue = "",
                        sourceClassName = this@UserDataRepository::class.java.simpleName,
                        functionName = "findClientAccountById getClientAccountType"
                    ),
                    error
                )
                throw error
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Reads refund data of type "Account" for the account with allRefundData false and emits the
     * first entry.
     */
    fun getClientBankAccount(clientAccountId: Int) = flow {

        val response = spoApiCli.getClientRefundData(
            allRefundData = false, clientAccountId,
            "Account"
        )

        when {
            // An empty but non-null list passes this check and then makes first() throw
            // NoSuchElementException.
            response.isSuccessful && response.body()?.embedded?.sPORefundList != null ->
                emit(response.body()?.embedded?.sPORefundList?.first())
            else -> throw Exception("Fetch client accounts data error. Response code: ${response.code()}")
        }

    }.flowOn(ioDispatcher)

    /**
     * Unlike the other reads, a failed call emits null instead of throwing, so collectors must
     * handle null for both failure and an empty body.
     */
    fun getClientContactsData(clientId: String, clientAccountId: String) = flow {

        val response = spoApiCli.getClientContactsData(clientId, clientAccountId)

        when (response.isSuccessful) {
            // Null also when the body or its embedded part is missing.
            true -> emit(response.body()?.embedded?.clientContactDataResourceList)
            else -> emit(null)
        }

    }.flowOn(ioDispatcher)

    /**
     * Loads the active client of the account, saves the current names to the user store, posts the
     * photo and emits the client record.
     */
    fun getClientData(clientAccountId: Int) = flow {
        // Named nulls keep the positional getClientsV2 call readable; only the account id and the
        // "Active" client type filter the query.
        val fieldSelector = null
        val clientId = null
        val documentType = null
        val documentId = null
        val phoneNumber = null
        val clientType = "Active"
        val trackingId = null
        val xB3SpanId = null
        val xB3Sampled = null
        val requestId = null
        val deviceId = null
        val flowId = null
        val operationSPOGID = null

        // The leading true is the first positional argument of getClientsV2, passed the same way
        // in every call of it here.
        val response = spoApiCli.getClientsV2(
            true,
            fieldSelector,
            clientAccountId.toString(),
            clientId,
            documentType,
            clientType,
            documentId,
            phoneNumber,
            trackingId,
            xB3SpanId,
            xB3Sampled,
            requestId,
            deviceId,
            flowId,
            operationSPOGID
        )

        // Logs the traceid response header for every call, before success is checked; it is null
        // when the header is absent.
        logRepository.debug(
            message = "getClientsV2 -> getClientData traceId=" + response.headers()["traceid"],
            place = "UserDataRepository"
        )

        val sPOClientList = response.body()?.embedded?.sPOClientList

        // A failure or missing list is logged with the converted error, but the exception thrown
        // is a new one carrying the code.
        if (!response.isSuccessful || sPOClientList == null) {
            // record to LogRepository
            val error = ErrorUtils.toThrowable(response)
            logRepository.recordError(
                ErrorUtils.buildTag(
                    functionParamsAndValue = "",
                    sourceClassName = this@UserDataRepository::class.java.simpleName,
                    functionName = "getClientData"
                ),
                error
            )
            throw Exception("Fetch clients data error.Response code ${response.code()} ")
        }

        // The elvis covers a null first element; an empty list already throws
        // NoSuchElementException from first().
        val singleClientFromResponse = sPOClientList.first()
            ?: throw Exception("sPOClientList is empty!")

        // Takes the last entry without a dataValidTo, the one still in force; missing names are
        // stored as empty strings.
        singleClientFromResponse.clientData?.lastOrNull { clientData ->
            clientData?.dataValidTo == null
        }?.let { clientData ->
            userAccountProtoStore.setUserFirstName(clientData.firstName ?: "")
            userAccountProtoStore.setUserSecondName(clientData.surName ?: "")
        }

        // The last entry with a non-empty photo wins, which may differ from the entry used for the
        // names.
        singleClientFromResponse.clientData?.lastOrNull { clientData ->
            clientData?.photo != null && clientData.photo != ""
        }?.photo?.let { textBase64 ->
            /*Decoding Base64 string to Bitmap*/
            val photo = Base64.decode(textBase64, 0)
            // postValue rather than setValue, because this runs on the IO dispatcher and setValue
            // throws off the main thread.
            getPhoto().postValue(BitmapFactory.decodeByteArray(photo, 0, photo.size))
        }

        // Emitted only after the store writes and photo post above.
        emit(singleClientFromResponse)
    }.flowOn(ioDispatcher)

    /**
     * Loads the active client and the account's reference identifiers, stores client id, names,
     * photo and identifier data, then emits the identifier id and photo string. Every failure is
     * emitted as a fatal Either.Right value instead of being thrown, except a null first client,
     * which ends the flow silently.
     */
    fun getClientDataSoR(clientAccountId: Int): Flow<Either<Pair<Int?, String>, ErrorName>> = flow<Either<Pair<Int?, String>, ErrorName>> {
        // withContext keeps the request on ioDispatcher regardless of the flowOn below.
        val getClientsV2Response = withContext(ioDispatcher) {
            spoApiCli.getClientsV2(
                true,
                null,
                clientAccountId.toString(),
                null,
                null,
                "Active",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        }

        val sPOClientList = getClientsV2Response.body()?.embedded?.sPOClientList
        // Logged error and emitted message differ: the log gets the converted response error, the
        // emitted value a new exception with the code.
        if (!getClientsV2Response.isSuccessful || sPOClientList == null) {
            // record to LogRepository
            val error = ErrorUtils.toThrowable(getClientsV2Response)
            logRepository.recordError(
                ErrorUtils.buildTag(
                    functionParamsAndValue = "",
                    sourceClassName = this@UserDataRepository::class.java.simpleName,
                    functionName = "getClientsV2"
                ),
                error
            )
            emit(
                Either.Right(
                    ErrorName(
                        Exception("Fetch clients data error. Response code: ${getClientsV2Response.code()}"),
                        isFatal = true
                    )
                )
            )
            return@flow
        }

        // A null first element ends the flow without emitting anything. An empty list ends it with
        // the fatal error value.
        if (sPOClientList.isEmpty()) {
            emit(Either.Right(ErrorName(Exception("sPOClient is empty!"), isFatal = true)))
            return@flow
        }
        // A null first element returns without emitting, so collectors waiting for one value get
        // none.
        val client = sPOClientList.first() ?: return@flow

        // The client id is converted with toInt before being stored; no id means no write.
        client.clientId?.let { clientId ->
            userAccountProtoStore.setClientId(clientId.toInt())
        }

        // Same name rule as getClientData: last entry without a dataValidTo.
        client.clientData?.lastOrNull { clientData ->
            clientData?.dataValidTo == null
        }?.let { clientData ->
            userAccountProtoStore.setUserFirstName(clientData.firstName ?: "")
            userAccountProtoStore.setUserSecondName(clientData.surName ?: "")
        }

        client.clientData?.lastOrNull { clientData ->
            clientData?.photo != null && clientData.photo != ""
        }?.photo?.let { textBase64 ->
            /*Decoding Base64 string to Bitmap*/
            val photo = Base64.decode(textBase64, 0)
            getPhoto().postValue(BitmapFactory.decodeByteArray(photo, 0, photo.size))
        }

        // Second request, made only after the client data has been stored, so a failure here
        // leaves those writes in place.
        val getClientAccountsResponse = withContext(ioDispatcher) {
            spoApiCac.getClientAccountV2(clientAccountId.toString())
        }

        // A failed account call is logged and emitted as a fatal error value.
        if (!getClientAccountsResponse.isSuccessful) {
            // record to LogRepository
            val error = ErrorUtils.toThrowable(getClientAccountsResponse)
            logRepository.recordError(
                ErrorUtils.buildTag(
                    functionParamsAndValue = "",
                    sourceClassName = "UserDataRepository",
                    functionName = "getClientAccountsResponse"
                ),
                error
            )
            emit(Either.Right(ErrorName(Exception("sPOCAPersonalizedCollLightList is empty!"), isFatal = true)))
            return@flow
        }

        // Only the first ref client with cliEnabled true is considered, if any. Only the
        // reference whose identifier equals this installation's fid is used.
        val clientIdReference = getClientAccountsResponse.body()?.caRefClients?.firstOrNull {
            it.cliEnabled == true
        }?.clientIdReferences?.firstOrNull { clientIdRef ->
            clientIdRef.clientIdIdentifier == userAccountRepository.fid
        }

        // No enabled ref client or no reference for this installation's fid both end here with the
        // fatal error value.
        if (clientIdReference == null) {
            emit(Either.Right(ErrorName(Exception("clientIdReferences in getClientAccountV2 is empty!"), isFatal = true)))
            return@flow
        }

        // Each identifier field is stored only when present, so absent fields keep whatever the
        // store held before.
        clientIdReference.clientIdType?.let {
            userAccountProtoStore.setClientIdType(it)
        }
        clientIdReference.clientIdId?.let {
            userAccountProtoStore.setClientIdId(it.toInt())
        }
        clientIdReference.clientIdToken?.let {
            userAccountProtoStore.setClientIdToken(it)
        }

        // Recomputed with the same rule as the photo posted above, so the emitted string matches
        // the decoded bitmap's source.
        val photo = client.clientData?.lastOrNull { clientData ->
            clientData?.photo != null && clientData.photo != ""
        }?.photo

        // Example: a reference with clientIdId 42 and a client without photo emits Left(42 to "");
        // the id part may be null.
        emit(Either.Left(Pair(clientIdReference.clientIdId, photo ?: "")))

    }.flowOn(ioDispatcher)

    /**
     * The carrier check of splash's checkLoginStateFlow. As in checkIsIdentifierIsBlocked and
     * CarrierStatusCollector, the identifiers are read from the account itself for an anonymous
     * account (the stored user's flag); handleLaunch (the caller's first-login flag) does not pick them.
     */
    fun getClientIDSAndAccountData(clientId: Int, handleLaunch: Boolean): Flow<Either<Pair<StartupStep, Boolean?>, ErrorName>> =
        @Suppress("UNCHECKED_CAST")
        ClientIdAndAccountDataFlow(userAccountRepository.getClientIdsSoR(clientId) as Flow<Either<Any?, ErrorName>>, this, clientId, userRepository.getUser()?.anonymousAccount == true)
            .flowOn(ioDispatcher)

    /**
     * Fetches every page of client ids of the given type and emits the page bodies as one list,
     * one element per page, not flattened.
     */
    fun getClientIds(
        clientIdType: String
    ): Flow<List<ClientIdsResponse>> = flow {

        val clientIdsResponseList = mutableListOf<ClientIdsResponse>()
        // Starts at 1 so the loop runs at least once; the real count is read from the first
        // response.
        var currentPage = 1
        var totalPages = 1

        // fetch every page until the last one reported by the backend
        do {
            // The account id is fetched again for each page. currentPage++ sends the current page
            // and then advances it.
            val response = spoApiCid.getClientIds(
                clientIdType,
                clientAccountId = userAccountRepository.fetchClientAccountId(),
                pageNumber = currentPage++
            )
            // Example: totalPages 3 gives requests for pages 1, 2 and 3, after which currentPage
            // is 4 and the loop ends. A missing page count is taken as 1, which stops after the
            // current page.
            totalPages = response.body()?.page?.totalPages ?: 1
            if (!response.isSuccessful) {
                val error = ErrorUtils.toThrowable(response)
                logRepository.recordError(
                    ErrorUtils.buildTag(
                        functionParamsAndValue = "",
                        sourceClassName = "UserDataRepository",
                        functionName = "getClientIds"
                    ),
                    error
                )
                throw Exception("Method: getCliendIds, Code: ${response.code()}")
            }

            // A null body on success is skipped, so the list can hold fewer elements than pages
            // requested.
            response.body()?.let {
                clientIdsResponseList.add(it)
            }
        } while (currentPage <= totalPages)

        // toList hands out a read-only copy of the accumulated list.
        emit(clientIdsResponseList.toList())
    }.flowOn(ioDispatcher)

    /**
     * Same active-client query as getClientData, but with no store writes or logging; emits the
     * first client or null.
     */
    fun getClientIdsForLogin(
        clientAccountId: Int
    ): Flow<ClientIdResponse.Embedded.SPOClient?> = flow {
        val response = spoApiCli.getClientsV2(
            true,
            null,
            clientAccountId.toString(),
            null,
            null,
            "Active",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
        if (!response.isSuccessful) {
            throw Exception("Fetch clientId data error")
        }
        // An empty or missing list emits null instead of throwing.
        emit(response.body()?.embedded?.sPOClientList?.firstOrNull())
    }.flowOn(ioDispatcher)

    /**
     * Exposes the log manager passed to the constructor.
     */
    fun getLogRepository() = logRepository

    /**
     * Returns the same LiveData instance every time, so observers attached once receive every
     * later photo.
     */
    fun getPhoto(): MutableLiveData<Bitmap> {
        return photo
    }

    /**
     * Exposes the store's flow directly; it reflects names written by getClientData and
     * getClientDataSoR.
     */
    fun getUserFirstName() = userAccountProtoStore.userFirstNameFlow

    fun getUserSecondName() = userAccountProtoStore.userSecondNameFlow

    /**
     * Reflects the flag written by the account fetches and by setConfirmClientAccount.
     */
    fun isUserDataConfirmed() = userAccountProtoStore.isUserDataConfirmedFlow

    /**
     * Records an action of the given type for this installation's reference identifier, using the
     * idempotence sequence shared with the other write calls, and emits the body or throws on
     * failure.
     */
    fun sendActionsOnRefClientId(
        clientAccountId: Int,
        actionType: String,
        fid: String,
        clientIdType: String,
        clientIdToken: String? = null
    ) = flow {
        //get requestId and prevRequestId
        val idempoRequestData = idempotenceRepository.getIdempotence(
            key = idempotenceScope
        )

        val requestId = idempotenceManager.getRequestId(
            prevRequestId = idempoRequestData.prevRequestId,
            callerId = idempoRequestData.callerId
        )
        val prevRequestId = idempoRequestData.getPreviousRequestId(idempotenceManager)
            ?: throw RuntimeException("Empty previousRequestId.")

        //generate new SpoGid
        val spoGid = idempotenceManager.getOperationResourceGID(
            "8E31",
            idempoRequestData.prevOperationSPOGID,
            counter
        ) {
            increaseCounter(it)
        }

        val deviceId = idempotenceManager.deviceId?.let { ErrorUtils.sanitize(it) }
            ?: throw RuntimeException("Empty deviceId.")

        val date = timeRepository.getCurrentDate()
        // The current date comes from timeRepository and is formatted with the device's default
        // locale and time zone, as SimpleDateFormat is built without either.
        val sdfTo = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")

        // The first request field is passed as null, and clientIdToken is null unless the caller
        // supplies one.
        val response = spoApiCac.createActionsOnRefClientId(
            clientAccountId.toString(),
            deviceId,
            requestId.format(),
            prevRequestId,
            ActionsOnRefClientIdRequest(
                null,
                clientIdToken,
                fid,
                clientIdType,
                sdfTo.format(date),
                actionType,
                spoGid
            )
        )

        // As in the other write calls, saved before the outcome is checked.
        idempotenceRepository.saveIdempotenceInfo(idempoRequestData, requestId, spoGid.operationSpoGid)

        if (response.isSuccessful) {

            emit(response.body())

        } else {
            // Logs the code and error body to Logcat before throwing; only the code goes into the
            // exception.
            Log.d(
                "UserDataRepository",
                "createActionsOnRefClientId is NOT successful. Error ${response.code()} - ${response.errorBody()}"
            )

            throw Exception("Response code: ${response.code()}")
        }
    }.flowOn(ioDispatcher)

    /**
     * Sends the identity confirmation result for the client and, on success, mirrors isConfirmed
     * into the user store before emitting the body. No flowOn is applied here, so the requests run
     * on the collector's dispatcher.
     */
    fun setConfirmClientAccount(
        clientAccountId: Int,
        clientId: Int,
        confirmationDate: String,
        isConfirmed: Boolean
    ) = flow {
        //get requestId and prevRequestId
        val idempoRequestData = idempotenceRepository.getIdempotence(
            key = idempotenceScope
        )

        val requestId = idempotenceManager.getRequestId(
            prevRequestId = idempoRequestData.prevRequestId,
            callerId = idempoRequestData.callerId
        )
        val prevRequestId = idempoRequestData.getPreviousRequestId(idempotenceManager)
            ?: throw RuntimeException("Empty previousRequestId.")

        //generate new SpoGid
        val spoGid = idempotenceManager.getOperationResourceGID(
            "8E31",
            idempoRequestData.prevOperationSPOGID,
            counter
        ) {
            increaseCounter(it)
        }

        val deviceId = idempotenceManager.deviceId?.let { ErrorUtils.sanitize(it) }
            ?: throw RuntimeException("Empty deviceId.")

        //prepare request
        val confirmClientRequest = ConfirmClientRequestV2(
            clientId = clientId,
            confOperatorIdentifier = "",
            confirmationDate = confirmationDate,
            isIdentityConfirmed = isConfirmed
        )


        // The operator identifier is sent as an empty string.
        val response = spoApiCac.confirmClientAccountPostV2(
            clientAccountId.toString(),
            deviceId,
            requestId.format(),
            prevRequestId,
            confirmClientRequest
        )

        // Saved before the success check, as in the other write calls.
        idempotenceRepository.saveIdempotenceInfo(idempoRequestData, requestId, spoGid.operationSpoGid)

        when (response.isSuccessful) {
            true -> {
                // The store flag changes only after a successful response, so a failure leaves the
                // stored confirmation unchanged.
                userAccountProtoStore.setUserDataConfirmed(
                    isUserDataConfirmed = isConfirmed
                )
            }
            else -> throw Exception()
        }
        // Reached only on success, since the else branch throws an exception without a message.
        emit(response.body())
    }

    /**
     * Updates existing refund data identified by bankAccountId, without idempotence headers, using
     * the stored names or empty strings. Success is limited to 200 to 206, as in
     * addClientBankAccount.
     */
    fun updateClientBankAccount(
        clientAccountId: Int,
        clientId: Int,
        bankAccountId: String,
        bankAccount: String
    ) = flow {
        val response = spoApiCli.updateClientRefundData(
            bankAccountId,
            UpdateClientRefundDataRequest(
                clientAccountId = clientAccountId,
                clientId,
                getUserFirstName().firstOrNull() ?: "",
                getUserSecondName().firstOrNull()
                    ?: "",
                UpdateClientRefundDataRequest.SpoRefundData(
                    accountNumber = bankAccount,
                    refundType = "Account"
                )
            )
        )
        when (response.code()) {
            in 200..206 -> emit(response.isSuccessful)
            422 -> throw Exception("Backed API Error. Check request payload.")
            else -> throw Exception("Response code: ${response.code()}")
        }

    }.flowOn(ioDispatcher)

    /**
     * Updates names and one contact entry for the client through the idempotence sequence. It
     * passes a different literal to getOperationResourceGID than the other write calls, while
     * sharing the same counter and idempotence record.
     */
    fun updateClientData(
        clientAccountId: Int,
        clientId: Int,
        firstName: String?,
        surName: String?,
        phoneNumber: String?,
        contactType: String,
        emailAddress: String?
    ) = flow {
        //get requestId and prevRequestId
        val idempoRequestData = idempotenceRepository.getIdempotence(
            key = idempotenceScope
        )

        val requestId = idempotenceManager.getRequestId(
            prevRequestId = idempoRequestData.prevRequestId,
            callerId = idempoRequestData.callerId
        )
        val prevRequestId = idempoRequestData.getPreviousRequestId(idempotenceManager)
            ?: throw RuntimeException("Empty previousRequestId.")

        //generate new SpoGid
        val spoGid = idempotenceManager.getOperationResourceGID(
            "7E38",
            idempoRequestData.prevOperationSPOGID,
            counter
        ) {
            increaseCounter(it)
        }

        val deviceId = idempotenceManager.deviceId?.let { ErrorUtils.sanitize(it) }
            ?: throw RuntimeException("Empty deviceId.")

        //prepare request
        val response = spoApiCli.clientsdataupdatelight(
            deviceId,
            requestId.format(),
            prevRequestId,
            ClientsDataUpdateLightRequest(
                clientAccountId = clientAccountId,
                clientId = clientId,
                firstName = firstName,
                surName = surName,
                contactsDataUpdateLight = listOf(
                    ClientsDataUpdateLightRequest.ContactsDataUpdateLight(
                        contactType,
                        emailAddress = emailAddress,
                        phoneNumber = phoneNumber
                    )
                ),
            )
        )

        // Saved before the success check, as in the other write calls.
        idempotenceRepository.saveIdempotenceInfo(idempoRequestData, requestId, spoGid.operationSpoGid)

        // Any 2xx code emits true; other codes throw with the code.
        when (response.isSuccessful) {
            true -> emit(response.isSuccessful)
            else -> throw Exception("Response code: ${response.code()}")
        }
    }.flowOn(ioDispatcher)

    /**
     * Sends the caller's operations preceded by a test operation on /clientAccountId carrying the
     * stored account id, and emits the body on success.
     */
    fun updateClientDetailData(
        clientId: Int,
        operations: List<OperationClient>
    ) = flow {

        // The account id is fetched when the flow is collected, so it matches the account current
        // at that time.
        val clientAccountOperation = listOf(
            OperationClient(
                value = userAccountRepository.fetchClientAccountId(),
                path = "/clientAccountId",
                op = "test"
            )
        )

        // Order matters: the test operation is always first in the list sent, before all
        // caller-supplied operations.
        val response = clientAccountOperation
            .toMutableList()
            .apply { addAll(operations) }
            .toList()
            .let { operationList ->
                spoApiCli.updateClientDetailData(
                    clientId = clientId,
                    operations = operationList
                )
            }

        // A failure throws an exception without a message or code.
        when (response.isSuccessful) {
            true -> emit(response.body())
            else -> throw Exception()
        }

    }.flowOn(ioDispatcher)

    /**
     * TAG labels errors logged from checkIsIdentifierIsBlocked.
     */
    companion object {
        const val TAG = "UserDataRepository"
    }
}
