/*
 * Wraps the SPO client (CLI), client-account (CAC) and PIM API calls used to onboard, personalize,
 * anonymize and look up a user's account, together with its consents and invoice data. Most
 * operations are cold Flows moved to ioDispatcher, so nothing is sent until they are collected,
 * and each collection repeats every step. Every mutating call follows the same idempotence
 * sequence: device id, stored idempotence record, new request id, previous request id, operation
 * GID, then saveIdempotenceInfo, and only then the request. Client ids found on the server are
 * written to UserAccountProtoStore and read back through the flow properties at the end. The
 * account id, email, subject and onboarding process id are read from the access token kept in the
 * stored "AuthState" JSON. Shared mutable state is limited to the two idempotence counters and the
 * two discount LiveData flags.
 */
package pl.fenteto.module.network.repository

import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.claim.model.Consent
import app.logarchive.LogManager
import app.logarchive.TimeRepository
import app.config.loader.PropertiesReader
import app.userstore.UserAccountProtoStore
import app.dates.DateUtils2
import app.location.EncryptedPrefsStore
import extensions.formatLogMessage
import extensions.normalizeDeviceId
import extensions.throwableOf
import flows.retryOnError
import idempotence.format
import idempotence.resolvePreviousRequestId
import json.JsonMapper
import jwt.Jwt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import okhttp3.Headers
import pl.fenteto.innompa.m2go.R
import pl.fenteto.module.network.models.ClientDataForApplication
import pl.fenteto.module.network.repository.UserAccountRepository.ApiMessage.ProcessStatus
import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.RequestId
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.AnonymizeClientAccountRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountResponseV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingRequestV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingResponseV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ConfirmClientRequestV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.PersonalizeClientAccountRequestV4
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientConsentRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientContactData
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientDataForInvoicesCreateRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientDataForInvoicesResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientDataForInvoicesUpdateRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.CreateClientIndividualPersonRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.pim.dmn.OnBoardingStatusRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.pim.dmn.SpoApiPim
import app.user.User
import app.model2.Either
import app.model2.ErrorName
import retrofit2.Response
import app.prefs.KeyValueStore
import java.util.Calendar
import java.util.Date

/**
 * Collaborators are injected and not replaced afterwards. bluetoothManager is read only by
 * getDeviceType, for a single configuration property. spoApiCli and spoApiCac are fields, but
 * confirmClientAccount and createConsent use the client passed to them as a parameter instead.
 */
class UserAccountRepository(
    val context: Context,
    internal val idempotenceManager: IdempotenceManager,
    internal val idempotenceRepository: IdempotenceRepository,
    private val bluetoothManager: PropertiesReader,
    private val mmmRepository: MMMRepository,
    internal val timeRepository: TimeRepository,
    internal val logRepository: LogManager,
    internal val dateUtils: DateUtils2,
    internal val spoApiCli: SpoApiCli,
    internal val spoApiCac: SpoApiCac,
    private val spoApiPim: SpoApiPim,
    private val ioDispatcher: CoroutineDispatcher,
    private val userAccountProtoStore: UserAccountProtoStore,
    private val encryptStoreManager: EncryptedPrefsStore) {

    /**
     * Counter shared by confirmClientAccount, createConsent, onBoarding, anonymizeClientAccountV4,
     * personalizeAccount and migrateAnonymousToPersonalAccount. Each of them passes the current
     * value to getOperationResourceGID together with increaseCounter as the callback that writes
     * the reported value back here.
     */
    internal var counter = 0
    /**
     * Separate counter used only by createUserBillingData, so billing-data operations keep their
     * own sequence apart from counter.
     */
    private var counterBillingData = 0
    /**
     * Idempotence scope key read only by anonymizeClientAccountV4; the other operations pass "CAC"
     * or "CLI" directly.
     */
    private val idempotenceScope = "USER_DATA"

    /**
     * Backing field for hasExpiredDiscount. Inside this class it is written only through
     * setHasExpiredDiscount, which clearUserData also calls.
     */
    private val _hasExpiredDiscount = MutableLiveData<Boolean>()
    val hasExpiredDiscount: LiveData<Boolean>
        get() = _hasExpiredDiscount

    /**
     * Uses LiveData.setValue, so it must be called on the main thread. From a background coroutine
     * it fails instead of posting the value.
     */
    fun setHasExpiredDiscount(response: Boolean) {
        _hasExpiredDiscount.value = response
    }

    /**
     * Backing field for notConfirmedDiscountDocument, written only through
     * setNotConfirmedDiscountDocument, which clearUserData also calls.
     */
    private val _notConfirmedDiscountDocument = MutableLiveData<Boolean>()
    val notConfirmedDiscountDocument: LiveData<Boolean>
        get() = _notConfirmedDiscountDocument

    /**
     * Same main-thread rule as setHasExpiredDiscount, since it also assigns value directly.
     */
    fun setNotConfirmedDiscountDocument(response: Boolean) {
        _notConfirmedDiscountDocument.value = response
    }

    /**
     * Minimal shape of the JSON stored under "AuthState". Only mLastTokenResponse.access_token is
     * mapped, and all four fetch* token readers parse the stored text into this type before
     * decoding the token.
     */
    data class JWTStruct(val mLastTokenResponse: MLastTokenResponse) {
        data class MLastTokenResponse(val access_token: String)
    }

    /**
     * Result of the status calls. status is the mapped outcome; data, when set, is the raw
     * Retrofit Response the status was read from. EXCEPTION, CREATED, ALREADY_EXISTS and the 422
     * success are emitted without data.
     */
    data class ApiMessage(val status: ProcessStatus, val data: Any? = null) {
        enum class ProcessStatus {
            CREATED,
            ALREADY_EXISTS,
            EXCEPTION,
            PROCESSING_DONE_SUCCES,
            PROCESSING_DONE_FAILURE,
            INVALID_DATA
        }
    }

    /**
     * Confirms a client account under the "CAC" idempotence scope. A successful response emits
     * PROCESSING_DONE_SUCCES once; any other response is logged and thrown, so a collector gets
     * either exactly one success value or an error. The spoApiCac parameter, not the field of the
     * same name, sends the request.
     */
    internal fun confirmClientAccount(
        spoApiCac: SpoApiCac,
        clientAccountId: Int,
        clientId: Int
    ): Flow<ProcessStatus> = flow {

        val requestId: RequestId
        // A null from getDeviceId and a null from normalizeDeviceId both end the flow with the
        // same "Empty deviceId" exception, before any idempotence state is read or saved.
        val deviceId = idempotenceManager.getDeviceId() ?: throw Exception("Empty deviceId")

        val cleanDeviceId = deviceId.normalizeDeviceId() ?: throw Exception("Empty deviceId")

        // Loads the stored idempotence record for the "CAC" scope. Its prevRequestId, callerId and
        // prevOperationSPOGID seed the new request id and GID below.
        val idempotenceDataOperation = idempotenceRepository.getIdempotence("CAC")

        requestId = idempotenceManager.getRequestId(
            idempotenceDataOperation.prevRequestId,
            idempotenceDataOperation.callerId
        )

        // The previous-request header value is derived from the same record. If it comes back
        // null, the flow ends here, before saveIdempotenceInfo runs.
        val previousRequestId =
            idempotenceDataOperation.resolvePreviousRequestId(idempotenceManager)
                ?: throw Exception("Empty previousRequestId.")

        // Builds this operation's GID from the fixed code, the previous operation GID and the
        // shared counter. The lambda lets the manager store its updated counter through
        // increaseCounter.
        val operationResourceGId = idempotenceManager.getOperationResourceGID(
            "8E33",
            idempotenceDataOperation.prevOperationSPOGID,
            counter,
            { increaseCounter(it) }
        )
        // The new request id and GID are handed to saveIdempotenceInfo before the network call.
        // Because the save comes first, a request that fails afterwards does not undo it in this
        // method.
        idempotenceRepository.saveIdempotenceInfo(
            idempotenceDataOperation,
            requestId,
            operationResourceGId.operationSpoGid
        )

        // The account id goes in the path as text. The headers carry the cleaned device id, the
        // formatted request id and the previous request id. The body carries the client id, a null
        // field, the current time from timeRepository and true.
        val apiResponse =
            spoApiCac.confirmClientAccountPostV2(
                clientAccountId.toString(),
                cleanDeviceId,
                requestId.format(),
                previousRequestId,
                ConfirmClientRequestV2(
                    clientId,
                    null,
                    dateUtils.formatDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ", timeRepository.currentDate()),
                    true
                )
            )

        if (apiResponse.isSuccessful) {
            emit(ProcessStatus.PROCESSING_DONE_SUCCES)
        } else {
            logRepository.recordError(
                formatLogMessage(String(), this@UserAccountRepository.javaClass.simpleName, "confirmClientAccount"),
                apiResponse.throwableOf()
            )
            throw Exception("Confirm client account error.")
        }
    }.flowOn(ioDispatcher)


    /**
     * Creates one consent for a client under the "CLI" scope, using the same idempotence sequence
     * as confirmClientAccount but a different GID code. Null text fields of the consent are sent
     * as empty strings and a null consentId as 0; for example, consentStatus null is sent as "".
     * The GID object itself goes into the body. Success emits the raw Response; failure is logged
     * and thrown.
     */
    internal fun createConsent(
        clientAccountId: Int,
        spoApiCli: SpoApiCli,
        consent: Consent,
        clientId: Int
    ): Flow<Response<Void>> = flow {
        val operationResourceGId: OperationResourceGid
        val requestId: RequestId
        val previousRequestId: String
        val deviceId = idempotenceManager.getDeviceId() ?: throw Exception("Empty deviceId.")

        val cleanDeviceId = deviceId.normalizeDeviceId() ?: throw Exception("Empty deviceId.")

        val idempotenceDataOperation = idempotenceRepository.getIdempotence("CLI")

        requestId = idempotenceManager.getRequestId(
            idempotenceDataOperation.prevRequestId,
            idempotenceDataOperation.callerId
        )

        previousRequestId = idempotenceDataOperation.resolvePreviousRequestId(idempotenceManager)
            ?: throw Exception("Empty previousRequestId.")

        operationResourceGId = idempotenceManager.getOperationResourceGID(
            "7E32",
            idempotenceDataOperation.prevOperationSPOGID,
            counter,
            { increaseCounter(it) }
        )

        idempotenceRepository.saveIdempotenceInfo(
            idempotenceDataOperation,
            requestId,
            operationResourceGId.operationSpoGid
        )

        val apiResponse = spoApiCli.createClientConsent(
            cleanDeviceId,
            requestId.format(),
            previousRequestId,
            ClientConsentRequest(
                clientId,
                consent.consentDesc ?: "",
                clientAccountId,
                consent.consentValidityEnd,
                consent.consentStatus ?: "",
                consent.applicationId,
                consent.consentId ?: 0,
                consent.consentVerId,
                operationResourceGId,
                consent.consentValidityStart,
                consent.consentType ?: ""
            )
        )

        if (apiResponse.isSuccessful) {
            emit(apiResponse)
        } else {
            logRepository.recordError(
                formatLogMessage(String(), this@UserAccountRepository.javaClass.simpleName, "createConsent"),
                apiResponse.throwableOf()
            )
            throw Exception("Create consent error.")
        }
    }.flowOn(ioDispatcher)

    /**
     * Creates invoice data under the "CLI" scope, using counterBillingData and
     * increaseCounterBillingData instead of the shared counter. Missing device or previous request
     * ids still throw. An HTTP error is neither logged nor thrown; the flow simply emits
     * isSuccessful, for example false for a 400.
     */
    fun createUserBillingData(requestBody: ClientDataForInvoicesCreateRequest): Flow<Boolean> = flow {
        val operationResourceGId: OperationResourceGid
        val requestId: RequestId
        val previousRequestId: String
        val deviceId = idempotenceManager.getDeviceId() ?: throw Exception("Empty deviceId.")

        val cleanDeviceId = deviceId.normalizeDeviceId() ?: throw Exception("Empty deviceId.")

        val idempotenceDataOperation = idempotenceRepository.getIdempotence("CLI")

        requestId = idempotenceManager.getRequestId(
            idempotenceDataOperation.prevRequestId,
            idempotenceDataOperation.callerId
        )

        previousRequestId = idempotenceDataOperation.resolvePreviousRequestId(idempotenceManager)
            ?: throw Exception("Empty previousRequestId.")

        operationResourceGId = idempotenceManager.getOperationResourceGID(
            "7E3B",
            idempotenceDataOperation.prevOperationSPOGID,
            counterBillingData,
            { increaseCounterBillingData(it) }
        )

        idempotenceRepository.saveIdempotenceInfo(
            idempotenceDataOperation,
            requestId,
            operationResourceGId.operationSpoGid
        )

        // The caller's body is copied with operationResourceGID replaced by the freshly generated
        // GID pair, so any GID the caller set is overwritten before sending.
        val apiResponse =
            spoApiCli.createClientDataForInvoices(
                cleanDeviceId,
                requestId.format(),
                previousRequestId,
                requestBody.copy(
                    operationResourceGID = OperationResourceGid(
                        operationResourceGId.operationSpoGid,
                        operationResourceGId.prevOperationSpoGid
                    )
                )
            )
        emit(apiResponse.isSuccessful)
    }.flowOn(ioDispatcher)

    /**
     * Builds the version-1 onboarding body from the user, the operation GID and the optional
     * consents. clientId and createDate both carry the current time with an offset, while
     * clientIdCreateDate carries the time 20 years ahead. Device type and terminal id both hold
     * Build.MANUFACTURER and Build.MODEL joined by one space, and the device identifier is the
     * installation id from mmmRepository.
     */
    private fun transformDataToClientOnboardingRequest(
        userData: User,
        gid: OperationResourceGid,
        consents: List<ClientOnboardingRequest.ClientConsent>?
    ): ClientOnboardingRequest {
        val creationDate = dateUtils.formatDate(
            "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
            timeRepository.currentDate()
        )
        // The future date is computed on a Calendar seeded from timeRepository rather than the
        // system clock. Adding 20 to YEAR turns current year Y into Y+20 and keeps the month and
        // day; a leap day is clamped to the last day of February when the target year is not a
        // leap year.
        val calendar = Calendar.getInstance()
        calendar.time = timeRepository.currentDate()
        calendar.add(Calendar.YEAR, 20)
        val validityEndDate = dateUtils.formatDate(
            "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
            calendar.time
        )
        // An empty phone number gives an empty contact string. Otherwise the country code and
        // number are joined by one space; for example, "+48" and "600100200" give "+48 600100200".
        val phoneNumberData =
            if (userData.phoneNumber != "") userData.countryCode + " " + userData.phoneNumber else ""
        val contactDataList = listOf(
            ClientOnboardingRequest.PersonalizeAccountClientContactData(
                contactType = "Mobile",
                contactData = phoneNumberData
            )
        )

        // Copies the consents into a fresh mutable list. Null consents give an empty list, so the
        // body always carries a list.
        val tempConsentList: MutableList<ClientOnboardingRequest.ClientConsent> = mutableListOf()
        consents?.forEach { i -> tempConsentList.add(i) }

        // nationality is sent only when it is exactly "POL"; any other value, such as "UKR", is
        // sent as null. clientStatus here is "Complete", whereas the V2 builder sends "Active".
        return ClientOnboardingRequest(
            clientId = creationDate,
            clientIdAuthenticationType = "OnBoarding",
            clientStatus = "Complete",
            onboardingChanel = "OnBoard",
            onboardingCompany = "MPA",
            createDate = creationDate,
            newClients = listOf(
                ClientOnboardingRequest.PersonalizeAccountClient(
                    clientClassificationType = "1",
                    identityConfirmed = userData.identityConfirmed,
                    pesel = userData.pesel,
                    nationality = if (userData.nationality == "POL") "POL" else null,
                    firstName = userData.firstName,
                    lastName = userData.lastName,
                    photo = userData.photo,
                    photoMediaType = "image/jpg",
                    clientConsents = tempConsentList,
                    clientContactData = contactDataList
                )
            ),
            clientAccount = ClientOnboardingRequest.PersonalizeAccountClientAccount(
                clientAccountAnonymous = userData.anonymousAccount,
                clientAccountRefSubClientId = idempotenceRepository.getSubClientId(),
                clientAccountClientId = ClientOnboardingRequest.PAClientAccountClientId(
                    createDate = creationDate,
                    clientIdAuthenticationType = "Register",
                    clientIdApchan = "MobileAp",
                    clientPersonalizationRetriesNumber = 0,
                    clientIdCreateDate = validityEndDate,
                    clientQrExpirationDate = "",
                    clientIdOperatingSystemType = mmmRepository.getDeviceOs(),
                    clientIdOperatingSystemVersion = mmmRepository.getDeviceOsVer(),
                    clientIdDeviceType = "${Build.MANUFACTURER} ${Build.MODEL}",
                    clientIDSubscriberTerminalID = "${Build.MANUFACTURER} ${Build.MODEL}",
                    clientIdDeviceIdentifier = mmmRepository.getFirebaseInstallationId().value,
                    clientAccountServiceRestrictionSet = ClientOnboardingRequest.PAClientAccountServiceRestrictionSet(
                        emptyList()
                    )
                )
            ),
            clientClassificationType = "1",
            providerId = getDeviceType(),
            operationSPOGID = gid
        )
    }

    /**
     * Builds the same body as the version-1 builder, but typed for the V2 endpoint and with
     * clientStatus "Active". Consents are converted field by field into the V2 consent type, and
     * null input gives an empty list.
     */
    private fun transformDataToClientOnboardingRequestV2(
        userData: User,
        gid: OperationResourceGid,
        consents: List<ClientOnboardingRequest.ClientConsent>?
    ): ClientOnboardingRequestV2 {
        val creationDate = dateUtils.formatDate(
            "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
            timeRepository.currentDate()
        )
        val calendar = Calendar.getInstance()
        calendar.time = timeRepository.currentDate()
        calendar.add(Calendar.YEAR, 20)
        val validityEndDate = dateUtils.formatDate(
            "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
            calendar.time
        )
        val phoneNumberData =
            if (userData.phoneNumber != "") userData.countryCode + " " + userData.phoneNumber else ""
        val contactDataList = listOf(
            ClientOnboardingRequestV2.PersonalizeAccountClientContactData(
                contactType = "Mobile",
                contactData = phoneNumberData
            )
        )

        val tempConsentList: List<ClientOnboardingRequestV2.ClientConsent> =
            consents?.map { input ->
                ClientOnboardingRequestV2.ClientConsent(
                    input.consentDesc,
                    input.consentValidityEnd,
                    input.consentValidityStart,
                    input.consentStatus,
                    input.consentType,
                    input.consentId,
                    input.consentVerId
                )
            } ?: emptyList()

        // The converted consents are copied into a mutable list, which is what clientConsents
        // receives below.
        val newList: MutableList<ClientOnboardingRequestV2.ClientConsent> = mutableListOf()
        newList.addAll(tempConsentList)

        return ClientOnboardingRequestV2(
            clientId = creationDate,
            clientIdAuthenticationType = "OnBoarding",
            clientStatus = "Active",
            onboardingChanel = "OnBoard",
            onboardingCompany = "MPA",
            createDate = creationDate,
            newClients = listOf(
                ClientOnboardingRequestV2.PersonalizeAccountClientV2(
                    clientClassificationType = "1",
                    identityConfirmed = userData.identityConfirmed,
                    pesel = userData.pesel,
                    nationality = if (userData.nationality == "POL") "POL" else null,
                    firstName = userData.firstName,
                    lastName = userData.lastName,
                    photo = userData.photo,
                    photoMediaType = "image/jpg",
                    clientConsents = newList,
                    clientContactData = contactDataList
                )
            ),
            clientAccount = ClientOnboardingRequestV2.PersonalizeAccountClientAccount(
                clientAccountAnonymous = userData.anonymousAccount,
                clientAccountRefSubClientId = idempotenceRepository.getSubClientId(),
                clientAccountClientId = ClientOnboardingRequestV2.PAClientAccountClientId(
                    createDate = creationDate,
                    clientIdAuthenticationType = "Register",
                    clientIdApchan = "MobileAp",
                    clientPersonalizationRetriesNumber = 0,
                    clientIdCreateDate = validityEndDate,
                    clientQrExpirationDate = "",
                    clientIdOperatingSystemType = mmmRepository.getDeviceOs(),
                    clientIdOperatingSystemVersion = mmmRepository.getDeviceOsVer(),
                    clientIdDeviceType = "${Build.MANUFACTURER} ${Build.MODEL}",
                    clientIDSubscriberTerminalID = "${Build.MANUFACTURER} ${Build.MODEL}",
                    clientIdDeviceIdentifier = mmmRepository.getFirebaseInstallationId().value,
                    clientAccountServiceRestrictionSet = ClientOnboardingRequestV2.PAClientAccountServiceRestrictionSet(
                        emptyList()
                    )
                )
            ),
            clientClassificationType = "1",
            providerId = getDeviceType(),
            operationSPOGID = gid
        )
    }

    /**
     * Submits onboarding under the "CAC" scope. The idempotence sequence runs once, and both
     * endpoint versions receive the same ids and GID. The raw Response is emitted whatever its
     * status code; this method neither logs nor throws on an HTTP error, so the collector must
     * check it.
     */
    fun onBoarding(userData: User, consents: List<ClientOnboardingRequest.ClientConsent>?): Flow<Response<Void>> = flow {
        val operationResourceGId: OperationResourceGid
        val requestId: RequestId
        val apiResponse: Response<Void>
        var previousRequestId: String

        val deviceId = idempotenceManager.getDeviceId() ?: throw Exception("Empty deviceId.")

        val cleanDeviceId = deviceId.normalizeDeviceId() ?: throw Exception("Empty deviceId.")

        val idempotenceDataOperation = idempotenceRepository.getIdempotence("CAC")

        requestId = idempotenceManager.getRequestId(
            idempotenceDataOperation.prevRequestId,
            idempotenceDataOperation.callerId
        )

        previousRequestId = idempotenceDataOperation.resolvePreviousRequestId(idempotenceManager)
            ?: throw Exception("Empty previousRequestId.")

        operationResourceGId = idempotenceManager.getOperationResourceGID(
            "8E3C",
            idempotenceDataOperation.prevOperationSPOGID,
            counter,
            { increaseCounter(it) }
        )

        idempotenceRepository.saveIdempotenceInfo(
            idempotenceDataOperation,
            requestId,
            operationResourceGId.operationSpoGid
        )

        // The "CAAConsents" parameter picks both the builder and the endpoint. false sends the
        // version-1 body to clientOnboardApplications; true sends the V2 body to
        // clientOnboardApplicationsV2.
        val isCaaConsentsFlagActive =
            mmmRepository.getParamBoolean("CAAConsents")

        apiResponse = if (!isCaaConsentsFlagActive) {
            spoApiCac.clientOnboardApplications(
                transformDataToClientOnboardingRequest(
                    userData,
                    operationResourceGId,
                    consents
                ),
                cleanDeviceId,
                requestId.format(),
                previousRequestId
            )
        } else {
            spoApiCac.clientOnboardApplicationsV2(
                transformDataToClientOnboardingRequestV2(
                    userData,
                    operationResourceGId,
                    consents
                ),
                cleanDeviceId,
                requestId.format(),
                previousRequestId
            )
        }
        emit(apiResponse)
    }.flowOn(ioDispatcher)

    /**
     * Polls an onboarding process by id. It reads the same "CAAConsents" flag as onBoarding, so
     * the poll uses the API version that created the process, provided the flag has not changed in
     * between.
     */
    fun onBoardApplicationsCheckStatus(onboardingProcessId: String): Flow<ApiMessage> = flow {
        var errorDescription: String? = null
        val applicationStatus: String?
        val apiResponse: Response<*>

        val isCaaConsentsFlagActive =
            mmmRepository.getParamBoolean("CAAConsents")

        apiResponse = if (isCaaConsentsFlagActive) {
            spoApiCac.clientonboardapplicationV2(onboardingProcessId)
        } else {
            spoApiCac.clientonboardapplication(onboardingProcessId)
        }

        // state and error are read from whichever response type the body turns out to be. Any
        // other body, including a null body on an error code, gives null for both.
        applicationStatus = when (apiResponse.body()) {
            is ClientOnboardingResponseV2 -> (apiResponse.body() as ClientOnboardingResponseV2).state
            is ClientOnboardingResponse -> (apiResponse.body() as ClientOnboardingResponse).state
            else -> {
                null
            }
        }

        errorDescription = when (apiResponse.body()) {
            is ClientOnboardingResponseV2 -> (apiResponse.body() as ClientOnboardingResponseV2).error
            is ClientOnboardingResponse -> (apiResponse.body() as ClientOnboardingResponse).error
            else -> {
                null
            }
        }

        // Traced mapping: code 201 with state "completed" upper-cases to COMPLETED and emits
        // PROCESSING_DONE_SUCCES with the response. Code 200 with state "error" and an error text
        // containing "\"7E2E191\"", quotes included, emits INVALID_DATA. Any other ERROR emits
        // PROCESSING_DONE_FAILURE, and an unknown state emits EXCEPTION. A null state in the 2xx
        // range returns from the flow without emitting anything.
        when (apiResponse.code()) {
            in 200..206 -> {
                when (applicationStatus?.uppercase() ?: return@flow) {
                    "ERROR" -> {
                        if (!errorDescription.isNullOrEmpty() && errorDescription.contains("\"7E2E191\"")) {
                            emit(
                                ApiMessage(
                                    ProcessStatus.INVALID_DATA,
                                    apiResponse
                                )
                            )
                        } else {
                            emit(
                                ApiMessage(
                                    ProcessStatus.PROCESSING_DONE_FAILURE,
                                    apiResponse
                                )
                            )
                        }
                    }
                    "ACTIVE", "COMPLETED" -> emit(
                        ApiMessage(
                            ProcessStatus.PROCESSING_DONE_SUCCES,
                            apiResponse
                        )
                    )
                    else ->
                        emit(
                            ApiMessage(
                                ProcessStatus.EXCEPTION
                            )
                        )
                }
            }
            // A 422 is reported as success without response data.
            422 -> emit(ApiMessage(ProcessStatus.PROCESSING_DONE_SUCCES))
            else -> {
                // Any other code, such as 404 or 500, is logged and emitted as EXCEPTION rather
                // than thrown.
                logRepository.recordError(
                    formatLogMessage(String(), this@UserAccountRepository.javaClass.simpleName, "onBoardApplicationsCheckStatus"),
                    apiResponse.throwableOf()
                )
                emit(
                    ApiMessage(
                        ProcessStatus.EXCEPTION
                    )
                )
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Follow-up step after a new client is created. The numeric client id is the last path segment
     * of Location: ".../clients/123" gives 123, while ".../clients/abc" fails with "Empty
     * clientId.". With confirmed identity it runs confirmClientAccount and forwards its status;
     * otherwise it emits PROCESSING_DONE_SUCCES directly.
     */
    private fun updateKeycloakDataWithNewClient(
        responseHeader: Headers,
        consents: List<ClientOnboardingRequest.ClientConsent>?,
        identityConfirmed: Boolean,
        spoApiCli: SpoApiCli
    ): Flow<ProcessStatus> = flow {
        // The created client is addressed by the response's Location header
        val clientId = responseHeader["Location"]?.substringAfterLast('/')?.toIntOrNull()
            ?: throw Exception("Empty clientId.")
        // fetchClientAccountId returns null on any token read or parse failure, and here that null
        // ends the flow with an exception.
        val clientAccountId = fetchClientAccountId()
            ?: throw Exception("Empty clientAccountId.")

        if (identityConfirmed) {
            // Forwards the confirmation's single status. An exception thrown by
            // confirmClientAccount propagates out of this flow unchanged.
            confirmClientAccount(spoApiCac, clientAccountId, clientId).collect { emit(it) }
        } else {
            emit(ProcessStatus.PROCESSING_DONE_SUCCES)
        }
    }.flowOn(ioDispatcher)

    /**
     * Switches the account to anonymous, using the "USER_DATA" scope and the action "PersToAn".
     * Results are returned rather than thrown: a success code is emitted as Left(code), for
     * example Left(200). An HTTP error is logged and emitted as Right with the error's message
     * text, which becomes the string "null" when the throwable has no message.
     */
    fun anonymizeClientAccountV4(pin: String): Flow<Either<Int, String>> = flow<Either<Int, String>> {
        var requestId: RequestId
        var previousRequestId: String
        val idempotenceDataOperation = idempotenceRepository.getIdempotence(idempotenceScope)
        // Read before the device-id checks and never required: if the token cannot be read, the
        // path parameter falls back to -1 below instead of stopping the flow.
        val clientAccountId = fetchClientAccountId()

        val deviceId = idempotenceManager.getDeviceId()
            ?: throw RuntimeException("Empty deviceId.")

        val cleanDeviceId = deviceId.normalizeDeviceId()
            ?: throw RuntimeException("Empty deviceId.")

        requestId = idempotenceManager.getRequestId(
            idempotenceDataOperation.prevRequestId,
            idempotenceDataOperation.callerId
        )

        previousRequestId = idempotenceDataOperation.resolvePreviousRequestId(idempotenceManager)
            ?: throw RuntimeException("Empty previousRequestId.")

        val operationResourceGId = idempotenceManager.getOperationResourceGID(
            "8E3C",
            idempotenceDataOperation.prevOperationSPOGID,
            counter,
            { increaseCounter(it) }
        )

        idempotenceRepository.saveIdempotenceInfo(
            idempotenceDataOperation,
            requestId,
            operationResourceGId.operationSpoGid
        )

        // The body's clientAccountId takes the first value of the stored client id flow, or -1
        // when it is null. The action date uses Date() and a pattern with milliseconds, not
        // timeRepository.
        val apiResponse = spoApiCac.anonymizeClientAccountV4(
            clientAccountId ?: -1,
            cleanDeviceId,
            requestId.format(),
            previousRequestId,
            AnonymizeClientAccountRequest(
                operationStatus = "Active",
                clientAccountActionDescription = "PersToAn",
                clientAccountActionType = "PersToAn",
                clientAccountActionDate = dateUtils.formatDate(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
                    Date()
                ),
                clientAccountId = userAccountProtoStore.clientIdFlow.first() ?: -1,
                operationSPOGID = OperationResourceGID(
                    operationResourceGId.operationSpoGid,
                    operationResourceGId.prevOperationSpoGid
                ),
                pinCode = pin,
                clientClassificationType = "1",
                providerId = getDeviceType(),
                channel = "MPA"
            )
        )

        if (apiResponse.isSuccessful)
            apiResponse.code().let { responseCode -> emit(Either.Left(responseCode)) }
        else {
            val throwable = apiResponse.throwableOf()
            logRepository.recordError(
                formatLogMessage(String(), this@UserAccountRepository.javaClass.simpleName, "anonymizeClientAccountV4"),
                throwable
            )
            emit(Either.Right(throwable.message.toString()))
        }
    }.flowOn(ioDispatcher)

    /**
     * Switches an anonymous account to a personal one ("AnToPers") through the V4 endpoint. It
     * throws a Throwable when the token holds no account id. Success emits Left with the response
     * headers; failure is logged and emitted as Right(ErrorName). This flow has no flowOn, so it
     * runs in the collector's context.
     */
    fun personalizeAccount(
        userData: User,
        consents: List<ClientOnboardingRequest.ClientConsent>?,
        pin: String
    ): Flow<Either<Headers, ErrorName>> = flow {
        val requestId: RequestId
        val apiResponse: Response<Void>
        var previousRequestId: String
        val clientAccountId = fetchClientAccountId() ?: throw Throwable(
            "personalizeAccount: clientAccountId is null"
        )

        val deviceId = idempotenceManager.getDeviceId() ?: throw Exception("Empty deviceId")

        val cleanDeviceId = deviceId.normalizeDeviceId() ?: throw Exception("Empty deviceId")

        val idempotenceDataOperation = idempotenceRepository.getIdempotence("CLI")

        requestId = idempotenceManager.getRequestId(
            idempotenceDataOperation.prevRequestId,
            idempotenceDataOperation.callerId
        )

        previousRequestId = idempotenceDataOperation.resolvePreviousRequestId(idempotenceManager)
            ?: throw Exception("Empty previousRequestId.")

        // Two GIDs come from the same idempotence record: this "7E2E" one is saved with the
        // request id, and the "8E44" one below is sent in the body.
        val operationResourceGIdClient = idempotenceManager.getOperationResourceGID(
            "7E2E",
            idempotenceDataOperation.prevOperationSPOGID,
            counter,
            { increaseCounter(it) }
        )

        idempotenceRepository.saveIdempotenceInfo(
            idempotenceDataOperation,
            requestId,
            operationResourceGIdClient.operationSpoGid
        )

        // Reads counter again after the first GID call, so it sees any value increaseCounter
        // stored in between. prevOperationSPOGID is the same record value as before, not the GID
        // just saved.
        val operationResourceGId = idempotenceManager.getOperationResourceGID(
            "8E44",
            idempotenceDataOperation.prevOperationSPOGID,
            counter,
            { increaseCounter(it) }
        )

        // A null consents list stays null in the body rather than becoming an empty list, unlike
        // in the onboarding builders.
        val consentBody: List<PersonalizeClientAccountRequestV4.Client.ClientConsent>? =
        consents?.map { input ->
            PersonalizeClientAccountRequestV4.Client.ClientConsent(
                consentDesc = input.consentDesc,
                consentId = input.consentId,
                consentStatus = input.consentStatus,
                consentType = input.consentType,
                consentValidityEnd = input.consentValidityEnd,
                consentValidityStart = input.consentValidityStart,
                consentVerId = input.consentVerId
            )
        }

        // The request is built positionally. If PersonalizeClientAccountRequestV4 changes its
        // field order, these arguments must be changed to match, because neighbouring fields of
        // the same type would shift without a compile error.
        apiResponse = spoApiCac.personalizeClientAccountV4(
            clientAccountId,
            cleanDeviceId,
            requestId.format(),
            previousRequestId,
            PersonalizeClientAccountRequestV4(
                null,
                null,
                "AnToPers",
                dateUtils.formatDate(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
                    Date()
                ),
                null,
                "Active",
                "AnToPers",
                PersonalizeClientAccountRequestV4.ClientAccount(
                    null,
                    pin
                ),
                listOf(
                    PersonalizeClientAccountRequestV4.Client(
                        if (userData.nationality == "POL") "POL" else null,
                        null,
                        consentBody,
                        null,
                        "Owner",
                        null,
                        "1",
                        userData.firstName,
                        null,
                        userData.pesel,
                        userData.identityConfirmed,
                        "image/jpg",
                        null,
                        userData.photo,
                        null,
                        userData.lastName,
                        null
                    )
                ),
                "1",
                getDeviceType(),
                OperationResourceGID(
                    operationResourceGId.operationSpoGid,
                    operationResourceGId.prevOperationSpoGid
                ),
                "MPA"
            )
        )

        if (apiResponse.isSuccessful) {
            emit(Either.Left(apiResponse.headers()))
        } else {
            val throwable = apiResponse.throwableOf()
            logRepository.recordError(
                formatLogMessage(String(), this@UserAccountRepository.javaClass.simpleName, "personalizeAccount"),
                apiResponse.throwableOf()
            )
            emit(Either.Right(ErrorName(throwable)))
        }
    }

    /**
     * Creates a new individual client for the user under the "CLI" scope, then passes the response
     * headers to the follow-up step. A 422 from client creation emits ALREADY_EXISTS; any other
     * failure is logged and thrown, so the caller can retry the whole migration.
     */
    fun migrateAnonymousToPersonalAccount(
        userData: User,
        consents: List<ClientOnboardingRequest.ClientConsent>?
    ): Flow<ProcessStatus> = flow {
        var requestId: RequestId
        var previousRequestId: String
        logRepository.debug("Start migrateAnonymousToPersonalAccount", null)

        val deviceId = idempotenceManager.getDeviceId() ?:
        throw Exception("Empty deviceId")

        val cleanDeviceId = deviceId.normalizeDeviceId() ?:
        throw Exception("Empty deviceId")

        val idempotenceDataOperation = idempotenceRepository.getIdempotence("CLI")

        requestId = idempotenceManager.getRequestId(
            idempotenceDataOperation.prevRequestId,
            idempotenceDataOperation.callerId
        )

        previousRequestId = idempotenceDataOperation.resolvePreviousRequestId(idempotenceManager)
            ?: throw Exception("Empty previousRequestId.")

        val operationResourceGIdClient = idempotenceManager.getOperationResourceGID(
            "7E2E",
            idempotenceDataOperation.prevOperationSPOGID,
            counter,
            { increaseCounter(it) }
        )

        idempotenceRepository.saveIdempotenceInfo(
            idempotenceDataOperation,
            requestId,
            operationResourceGIdClient.operationSpoGid
        )

        // The contact text always joins countryCode and phoneNumber with a space. An empty number
        // therefore gives the country code plus a trailing space, for example "+48 ", whereas the
        // onboarding builders send "" in that case.
        val apiResponse = spoApiCli.createNewIndividualClient(
            CreateClientIndividualPersonRequest(
                null,
                null,
                listOf(
                    ClientContactData(
                        null,
                        "Mobile",
                        null,
                        null,
                        "${userData.countryCode} ${userData.phoneNumber}"
                    )
                ),
                null,
                null,
                true,
                "1",
                operationResourceGIdClient,
                userData.pesel,
                null,
                null,
                userData.nationality,
                userData.lastName,
                userData.firstName,
                userData.photo,
                "image/jpg",
                null,
                null
            ),
            cleanDeviceId,
            requestId.format(),
            previousRequestId
        )

        if (apiResponse.isSuccessful) {
            val responseHeader = apiResponse.headers()
            // The follow-up flow is retried by retryOnError. An error left after that is logged
            // and reported as PROCESSING_DONE_FAILURE (a rethrow would make the caller's retry
            // create the client again).
            // The first commit's extension (UpdateKeycloakDataWithNewClientFlow.kt) does the whole
            // step: the account type change to "AnToPers", the consents, then the confirmation.
            flow<ProcessStatus> { updateKeycloakDataWithNewClient(
                responseHeader, this@UserAccountRepository,
                consents,
                userData.identityConfirmed,
                spoApiCli
            ) }.flowOn(ioDispatcher)
                .onEach { status -> emit(status) }
                .retryOnError()
                .catch { e ->
                    logRepository.recordError(
                        formatLogMessage(String(), this@UserAccountRepository.javaClass.simpleName, "migrateAnonymousToPersonalAccount"),
                        e
                    )
                    this@flow.emit(ProcessStatus.PROCESSING_DONE_FAILURE)
                }
                .collect()
        } else {
            when (apiResponse.code()) {
                // 422 is treated as an existing client and reported as a status, not thrown.
                422 -> emit(ProcessStatus.ALREADY_EXISTS)
                else -> {
                    logRepository.recordError(
                        formatLogMessage(String(), this@UserAccountRepository.javaClass.simpleName, "migrateAnonymousToPersonalAccount"),
                        apiResponse.throwableOf()
                    )
                    throw Exception(
                        "Create new individual client error."
                    )
                }
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Asks the PIM API about an onboarding process for the current sub-client id, without
     * idempotence headers. Codes 200–206 give CREATED, 422 gives ALREADY_EXISTS, and anything else
     * is logged and gives EXCEPTION. A value is therefore always emitted unless the call itself
     * throws.
     */
    fun passengerOnBoardingStatus(onboardingProcessId: String): Flow<ApiMessage> = flow {
        val apiResponse = spoApiPim.passengerOnboardingStatus(
            OnBoardingStatusRequest(
                idempotenceRepository.getSubClientId(),
                onboardingProcessId
            )
        )
        when (apiResponse.code()) {
            in 200..206 -> emit(ApiMessage(ProcessStatus.CREATED))
            422 -> emit(ApiMessage(ProcessStatus.ALREADY_EXISTS))
            else -> {
                logRepository.recordError(
                    formatLogMessage(String(), this@UserAccountRepository.javaClass.simpleName, "passengerOnBoardingStatus"),
                    apiResponse.throwableOf()
                )
                emit(ApiMessage(ProcessStatus.EXCEPTION))
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Polls a V4 personalization by account and process id and maps the result the same way as
     * onBoardApplicationsCheckStatus, including ending without a value on a null state in the 2xx
     * range. It has no flowOn, so the request runs on the collector's dispatcher.
     */
    fun personalizationCheckStatus(clientAccountId: Int, onBoardingProcessId: String): Flow<ApiMessage> = flow {
        val apiResponse = spoApiCac.getPersonalizeClientAccountV4(
            clientAccountId,
            onBoardingProcessId
        )
        val status = apiResponse.body()?.state
        val errorDescription = apiResponse.body()?.error

        when (apiResponse.code()) {
            in 200..206 -> {
                when (status?.uppercase() ?: return@flow) {
                    "ERROR" -> {
                        // The not-null assertion is reached only after the left side of && has
                        // shown that errorDescription is non-empty.
                        if (errorDescription.isNullOrEmpty().not() && errorDescription!!.contains("\"7E2E191\"")) {
                            emit(
                                ApiMessage(
                                    ProcessStatus.INVALID_DATA,
                                    apiResponse
                                )
                            )
                        } else {
                            emit(
                                ApiMessage(
                                    ProcessStatus.PROCESSING_DONE_FAILURE,
                                    apiResponse
                                )
                            )
                        }
                    }
                    "ACTIVE", "COMPLETED" -> emit(
                        ApiMessage(
                            ProcessStatus.PROCESSING_DONE_SUCCES,
                            apiResponse
                        )
                    )
                    else ->
                        emit(
                            ApiMessage(
                                ProcessStatus.EXCEPTION
                            )
                        )
                }
            }
            422 -> emit(ApiMessage(ProcessStatus.PROCESSING_DONE_SUCCES))
            else -> {
                logRepository.recordError(
                    formatLogMessage(String(), this@UserAccountRepository.javaClass.simpleName, "onBoardApplicationsCheckStatus"),
                    apiResponse.throwableOf()
                )
                emit(
                    ApiMessage(
                        ProcessStatus.EXCEPTION
                    )
                )
            }
        }
    }

    /**
     * Resolves and stores the client ids for an account in two calls. Every failure is reported as
     * Right(ErrorName(..., rollback = true)) instead of being thrown. Each call is wrapped in
     * withContext(ioDispatcher), and the whole flow is on ioDispatcher as well.
     */
    fun getClientIdsSoR(clientAccountId: Int): Flow<Either<Int?, ErrorName>> = flow<Either<Int?, ErrorName>> {
        val getClientsResponse = withContext(ioDispatcher) {
            spoApiCli.getClientsV2(
                allClientData = true,
                clientAccountId = clientAccountId.toString(),
                clientStatus = "Active"
            )
        }

        // A failed call and a successful call without a client list are handled the same way: the
        // error is logged, Right is emitted, and the flow ends.
        if (getClientsResponse.isSuccessful.not() ||
            getClientsResponse.body()?.embedded?.sPOClientList == null
        ) {
            logRepository.recordError(
                formatLogMessage(String(), this@UserAccountRepository.javaClass.simpleName, "getClientsV2"),
                getClientsResponse.throwableOf()
            )
            emit(
                Either.Right(
                    ErrorName(
                        Exception("Fetch clients data error. ${getClientsResponse.code()}"),
                        rollback = true
                    )
                )
            )
            return@flow
        }

        // Only the first client in the list is used. Its clientId is stored before the account
        // call, so it stays stored even if the later step reports an error.
        getClientsResponse
            .body()
            ?.embedded
            ?.sPOClientList
            ?.firstOrNull()
            ?.let { client ->
                client.clientId?.let { userAccountProtoStore.setClientId(it.toInt()) }

                val getClientAccountsResponse = withContext(ioDispatcher) {
                    spoApiCac.getClientAccountV2(clientAccountId.toString())
                }

                // The first enabled client reference is taken, and within it the reference whose
                // identifier equals fid. Type, id and token are stored when present, and Left
                // carries clientIdId. There is no fallback to another reference, and the following
                // elvis runs only when the chain is null, because emit returns Unit.
                if (getClientAccountsResponse.isSuccessful) {
                    getClientAccountsResponse
                        .body()
                        ?.caRefClients
                        ?.firstOrNull { clientIdRefsList -> clientIdRefsList.cliEnabled == true }
                        ?.clientIdReferences
                        ?.firstOrNull { clientIdRef -> clientIdRef.clientIdIdentifier == fid }
                        ?.let { idsRefs ->
                            idsRefs.clientIdType?.let { userAccountProtoStore.setClientIdType(it) }
                            idsRefs.clientIdId?.let { userAccountProtoStore.setClientIdId(it.toInt()) }
                            idsRefs.clientIdToken?.let { userAccountProtoStore.setClientIdToken(it) }
                            emit(Either.Left(idsRefs.clientIdId))
                        }
                        ?: emit(
                            Either.Right(
                                ErrorName(
                                    Exception("clientIdReferences in getClientAccountV2 is empty!"),
                                    rollback = true
                                )
                            )
                        )
                } else {
                    logRepository.recordError(
                        formatLogMessage(String(), this@UserAccountRepository.javaClass.simpleName, "getClientAccountsResponse"),
                        getClientAccountsResponse.throwableOf()
                    )
                    emit(
                        Either.Right(
                            ErrorName(
                                Exception("sPOCAPersonalizedCollLightList is empty!"),
                                rollback = true
                            )
                        )
                    )
                }
            }
            ?: emit(Either.Right(ErrorName(Exception("sPOClient is empty!"), rollback = true)))
    }.flowOn(ioDispatcher)

    fun getClientAccountsV2(clientAccountId: Int): Flow<Either<ClientAccountResponseV2?, ErrorName>> = flow<Either<ClientAccountResponseV2?, ErrorName>> {
        val apiResponse = spoApiCac.getClientAccountV2(
            clientAccountId.toString()
        )

        if (apiResponse.isSuccessful.not()) {
            logRepository.recordError(
                formatLogMessage(String(), this@UserAccountRepository.javaClass.simpleName, "getClientAccountV2"),
                apiResponse.throwableOf()
            )
            // Unlike getClientIdsSoR, this error carries no rollback flag and puts the raw error
            // body into the message.
            emit(Either.Right(ErrorName(Exception("Get client account error ${apiResponse.errorBody()}."))))
            return@flow
        }

        // Reference of this installation first, then the first reference of the enabled client,
        // then the client ids of the account
        (apiResponse.body()
            ?.caRefClients
            ?.firstOrNull { it.cliEnabled == true }
            ?.clientIdReferences
            ?.firstOrNull { it.clientIdIdentifier == fid }
            ?: apiResponse.body()
                ?.caRefClients
                ?.firstOrNull { it.cliEnabled == true }
                ?.clientIdReferences
                ?.firstOrNull()
            ?: (apiResponse.body()?.caRefClientIds?.firstOrNull {
                // For the account-level list, a match on fid also requires the entry to be
                // enabled, while the fallback takes the first entry whether enabled or not. The
                // entry chosen from either source is copied into a ClientIdReferences, so both go
                // through the same store step.
                it.cidEnabled == true && it.clientIdIdentifier == fid
            }
                ?: apiResponse.body()?.caRefClientIds?.firstOrNull()
                ?: throw Exception(context.getString(R.string.anonymous_client_reference_error)))
                .let { ids ->
                    ClientAccountResponseV2.ClientIdReferences(
                        ids.clientIdIdentifier,
                        ids.clientIdId,
                        ids.clientIdType,
                        ids.clientIdToken,
                        ids.cidDisableDate,
                        ids.cidEnabled
                    )
                })
            .apply {
                // Only non-null fields are written, so a null field leaves its stored value
                // untouched by this call. clientIdId is narrowed with toInt before it is stored.
                clientIdType?.let { userAccountProtoStore.setClientIdType(it) }
                clientIdId?.let { userAccountProtoStore.setClientIdId(it.toInt()) }
                clientIdToken?.let { userAccountProtoStore.setClientIdToken(it) }
            }

        // Emits the whole response body, not the chosen reference. A null body cannot reach this
        // point, because every chain above would have been null and the selection would have
        // thrown.
        emit(Either.Left(apiResponse.body()))
    }.flowOn(ioDispatcher)

    /**
     * Loads invoice data for the account id in the access token. That id may be null when the
     * token cannot be read, and it is passed on as is. A 404 emits null, so collectors must treat
     * null as "nothing found"; other errors are logged and thrown.
     */
    fun fetchUserBillingData(): Flow<ClientDataForInvoicesResponse?> = flow {
        val clientAccountId = fetchClientAccountId()

        val apiResponse = spoApiCli.getClientDataForInvoices(
            clientAccountId = clientAccountId
        )

        if (apiResponse.isSuccessful) {
            emit(apiResponse.body())
        } else {
            when (apiResponse.code()) {
                404 -> emit(null)
                else -> {
                    logRepository.recordError(
                        formatLogMessage(String(), this@UserAccountRepository.javaClass.simpleName, "fetchUserBillingData"),
                        apiResponse.throwableOf()
                    )
                    throw Exception("fetchUseBillingData error")
                }
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Reads the stored "AuthState" JSON from the encrypted store, or from default shared
     * preferences when that reference is null. It parses the JSON into JWTStruct, decodes
     * access_token and returns its integer clientAccountId claim. Any exception on the way, such
     * as a missing value, malformed JSON or an undecodable token, returns null. No network call is
     * made.
     */
    fun fetchClientAccountId(): Int? = try {
        val encryptedStore: KeyValueStore? = encryptStoreManager
        val jsonData: JWTStruct = JsonMapper().fromJson(
            JWTStruct::class.java,
            if (encryptedStore == null) {
                PreferenceManager.getDefaultSharedPreferences(context).getString("AuthState", null)
            } else {
                encryptedStore.getValue("AuthState")
            }
        )
        val jwt = Jwt(jsonData.mLastTokenResponse.access_token)
        jwt.claim("clientAccountId").asInt()
    } catch (exception: Exception) {
        null
    }

    /**
     * Same token read as fetchClientAccountId, but returns the "email" claim, with "" both for a
     * missing claim and for any exception.
     */
    fun fetchEmailFromToken(): String {
        return try {
            val encryptedStore: KeyValueStore? = encryptStoreManager
            val jsonData: JWTStruct = JsonMapper().fromJson(
                JWTStruct::class.java,
                if (encryptedStore == null) {
                    PreferenceManager.getDefaultSharedPreferences(context).getString("AuthState", null)
                } else {
                    encryptedStore.getValue("AuthState")
                }
            )
            val jwt = Jwt(jsonData.mLastTokenResponse.access_token)
            jwt.claim("email").asString() ?: ""
        } catch (exception: Exception) {
            return ""
        }
    }

    /**
     * Returns the "sub" claim: "" when the claim is absent, but the literal "err" when reading or
     * parsing fails, so callers can tell the two cases apart.
     */
    fun fetchClientPassengerId(): String = try {
        val encryptedStore: KeyValueStore? = encryptStoreManager
        val jsonData: JWTStruct = JsonMapper().fromJson(
            JWTStruct::class.java,
            if (encryptedStore == null) {
                PreferenceManager.getDefaultSharedPreferences(context).getString("AuthState", null)
            } else {
                encryptedStore.getValue("AuthState")
            }
        )
        val jwt = Jwt(jsonData.mLastTokenResponse.access_token)
        jwt.claim("sub").asString() ?: ""
    } catch (exception: Exception) {
        "err"
    }

    /**
     * Returns the "onboardingProcessId" claim, with "" both for a missing claim and for any
     * failure.
     */
    fun fetchOnboardingProcessId(): String = try {
        val encryptedStore: KeyValueStore? = encryptStoreManager
        val jsonData: JWTStruct = JsonMapper().fromJson(
            JWTStruct::class.java,
            if (encryptedStore == null) {
                PreferenceManager.getDefaultSharedPreferences(context).getString("AuthState", null)
            } else {
                encryptedStore.getValue("AuthState")
            }
        )
        val jwt = Jwt(jsonData.mLastTokenResponse.access_token)
        jwt.claim("onboardingProcessId").asString() ?: ""
    } catch (exception: Exception) {
        ""
    }

    /**
     * Maps the account to ClientDataForApplication: its creation date ("" when absent) and whether
     * any action on it has type "AnToPers". For example, actions [PersToAn, AnToPers] give true,
     * and a null action list gives false. Errors are logged and emitted as Right, with the status
     * code in the message.
     */
    fun getClientAccountById(clientAccountId: Int): Flow<Either<ClientDataForApplication, ErrorName>> = flow<Either<ClientDataForApplication, ErrorName>> {
        val apiResponse = spoApiCac.getClientAccountById(clientAccountId)

        when (apiResponse.isSuccessful) {
            true -> emit(
                Either.Left(
                    ClientDataForApplication(
                        apiResponse.body()?.clientAccountCreateDate ?: "",
                        apiResponse.body()?.actionsOnClientAccount
                            ?.any { it.caActionType == "AnToPers" } ?: false
                    )
                )
            )
            else -> {
                logRepository.recordError(
                    formatLogMessage(String(), this@UserAccountRepository.javaClass.simpleName, "getClientAccountById"),
                    apiResponse.throwableOf()
                )
                emit(
                    Either.Right(
                        ErrorName(Exception("Get client account data error. ${apiResponse.code()}"))
                    )
                )
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Updates invoice data by id and reports only success or failure as a Boolean. Failures are
     * logged, not thrown.
     */
    fun updateUserBillingData(clientDataForInvoiceId: Int, requestBody: ClientDataForInvoicesUpdateRequest): Flow<Boolean> = flow {

        val apiResponse = spoApiCli.putClientDataForInvoices(
            clientDataForInvoiceId,
            requestBody
        )

        when (apiResponse.isSuccessful) {
            true -> {
                emit(true)
            }
            else -> {
                logRepository.recordError(
                    formatLogMessage(String(), this@UserAccountRepository.javaClass.simpleName, "updateUserBillingData"),
                    apiResponse.throwableOf()
                )
                emit(false)
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Resets both discount flags to false through their setters, so, like them, it must run on the
     * main thread.
     */
    fun clearUserData() {
        setHasExpiredDiscount(false)
        setNotConfirmedDiscountDocument(false)
    }

    /**
     * Stores the given value rather than adding to the field. It is the callback through which
     * getOperationResourceGID hands back the counter value.
     */
    internal fun increaseCounter(counter: Int) {
        this.counter = counter
    }

    /**
     * Same write-back for counterBillingData, used only by createUserBillingData.
     */
    internal fun increaseCounterBillingData(counter: Int) {
        this.counterBillingData = counter
    }

    /**
     * Throwing counterpart of getClientIdsSoR. It stores the first active client's id, then the
     * type, id and token of one client reference, and emits true; every failure ends the flow with
     * an exception. The traceid response header is written to the info log.
     */
    fun getClientIds(clientAccountId: Int): Flow<Boolean> = flow {
        logRepository.info("CALL getClientIds()", "UserDataRepository")

        val apiResponse = spoApiCli.getClientsV2(
            allClientData = true,
            clientAccountId = clientAccountId.toString(),
            clientStatus = "Active"
        )

        logRepository.info(
            "getClientsV2 -> getClientIds(), traceId=${apiResponse.headers()["traceid"]}",
            "UserDataRepository"
        )

        if (apiResponse.isSuccessful && apiResponse.body()?.embedded?.sPOClientList != null) {
            // An existing but empty list throws here; a null list has already gone to the else
            // branch below.
            val client = apiResponse.body()?.embedded?.sPOClientList?.firstOrNull()
                ?: throw Exception("sPOClient is empty!")

            client.clientId?.let { userAccountProtoStore.setClientId(it.toInt()) }
        } else {
            logRepository.recordError(
                formatLogMessage(String(), this@UserAccountRepository.javaClass.simpleName, "getClientIds"),
                apiResponse.throwableOf()
            )
            throw Exception("Fetch clients data error. Response code: ${apiResponse.code()}")
        }

        val accountId: Response<ClientAccountResponseV2?> =
            spoApiCac.getClientAccountV2(
                clientAccountId.toString()
            )

        // A failed account call is thrown without being logged, unlike the clients call above.
        if (accountId.isSuccessful.not()) {
            throw Exception("sPOCAPersonalizedCollLightList is empty!")
        }

        // first, unlike firstOrNull, throws NoSuchElementException when no client is enabled. A
        // null caRefClients list instead gives null and reaches the "is empty" exception below.
        val clientIdReferencesList = accountId.body()?.caRefClients?.first {
            it.cliEnabled == true
        }?.clientIdReferences

        // Prefers this installation's reference and falls back to the first one. For references
        // [A, B] with B matching fid, B is chosen; with none matching, A is chosen.
        val clientIdReferences =
            clientIdReferencesList?.firstOrNull { it.clientIdIdentifier == fid }
                ?: clientIdReferencesList?.firstOrNull()
                ?: throw Exception("clientIdReferences in getClientAccountV2 is empty!")

        clientIdReferences.clientIdType?.let { userAccountProtoStore.setClientIdType(it) }
        clientIdReferences.clientIdId?.let { userAccountProtoStore.setClientIdId(it.toInt()) }
        clientIdReferences.clientIdToken?.let { userAccountProtoStore.setClientIdToken(it) }

        emit(true)
    }.flowOn(ioDispatcher)

    /**
     * Reads "cac_api.device_type" from the properties reader. The value is sent as providerId in
     * the onboarding, personalization and anonymization bodies, and a missing property throws,
     * which fails the enclosing flow.
     */
    fun getDeviceType(): String {
        return bluetoothManager.getProperty("cac_api.device_type")
            ?: throw Exception("Missing device type. Check network configuration")
    }

    /**
     * Installation id from mmmRepository, read anew on every access. A null value throws "Missing
     * fid.", so every lookup that compares against fid fails that way when no id is available.
     */
    val fid: String
        get() = mmmRepository.getFirebaseInstallationId().value
            ?: throw Exception("Missing fid.")

    /**
     * Read-only views of the ids written by getClientIdsSoR, getClientAccountsV2 and getClientIds.
     * Each access returns the store's flow directly.
     */
    val clientId: Flow<Int?>
        get() = userAccountProtoStore.clientIdFlow
    val clientIdId: Flow<Int?>
        get() = userAccountProtoStore.clientIdIdFlow
    val clientIdType: Flow<String?>
        get() = userAccountProtoStore.clientIdTypeFlow
    val clientIdToken: Flow<String?>
        get() = userAccountProtoStore.clientIdTokenFlow

    /** The selected client id as a flow (the same as [clientId]); callers take firstOrNull(). */
    @JvmName("clientIdFlow")
    fun getClientId(): Flow<Int?> = clientId
}
