/*
 * Reads, creates and updates a client account's consents through one of two server APIs, SpoApiCli
 * or SpoApiCaa, picked on each call from the boolean remote parameter "CAAConsents" that
 * MMMRepository returns. Consent definitions come from SpoApiCns and add text, obligation,
 * attachment and link data to the client consents. clientConsentsSOR keeps its last result for one
 * account in a MutableStateFlow with an expiry time. Each successful create or update empties that
 * cache, so the next read goes back to the server. Before a create is sent, the device id, the
 * request ids and an operation GID are taken from the idempotence helpers and saved. Most calls
 * run as cold flows moved to ioDispatcher; failures are either logged and rethrown or emitted as
 * Either.Right.
 */
package pl.fenteto.module.network.repository

import android.content.res.Resources
import app.dates.DateUtils2 as DateUtils
import app.repository.IdempotenceHelper
import app.repository.RequestIdFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import app.logarchive.LogManager
import app.logarchive.TimeRepository
import app.claim.model.Consent
import okhttp3.Protocol
import pl.fenteto.module.network.repository.consents.CacheConsentSOR
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.SpoApiCaa
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn.AccountConsentsRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn.AccountConsentsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn.UpdateAccountConsentsRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientConsentRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.UpdateClientConsentRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentContentV1Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.SpoApiCns
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.SpoConsentAdditionalAttris
import app.model2.Either
import app.model2.ErrorName
import retrofit2.Response
import app.userstore.UserAccountProtoStore
import utils.buildTag
import utils.normalize
import utils.toThrowable

class ConsentsRepository(
    private val idempotenceManager: IdempotenceManager,
    private val idempotenceRepository: IdempotenceRepository,
    private val userAccountRepository: UserAccountRepository,
    private val timeRepository: TimeRepository,
    private val dateUtils: DateUtils,
    private val spoApiCli: SpoApiCli,
    internal val spoApiCns: SpoApiCns,
    private val spoApiCaa: SpoApiCaa,
    private val ioDispatcher: CoroutineDispatcher,
    internal val logRepository: LogManager,
    internal val protoStore: UserAccountProtoStore,
    private val mmmRepository: MMMRepository
) {
    /**
     * Holds the last counter value used for CLI operation GIDs; getOperationResourceGID reads it
     * and writes it back through the increaseCounter callback.
     */
    private var counter: Int = 0
    /**
     * Holds the same kind of counter as counter, but for CAA creates; it is updated through
     * increaseCounterCaa.
     */
    private var counterCaa: Int = 0

    /**
     * Holds the last fetched list together with the definitions response and consent type it was
     * built for, plus its expiry time. Null means nothing is cached, which is also the state after
     * every successful create or update.
     */
    private val cacheConsentSOR = MutableStateFlow<CacheConsentSOR?>(null)

    /**
     * The account whose consents are held in cacheConsentSOR.
     */
    private var cacheConsentAccountId: Int? = null

    /**
     * Asks SpoApiCaa for ACTIVE account consents and maps each item to a Consent. When consentsCns
     * is given, the definition with the same consentId supplies obligation, description, content
     * id, attachment flag and text link. Without consentsCns, the server's own description is kept
     * and the other fields default to false or null. A successful reply that carries no list does
     * not return here and ends in the generic Exception below.
     */
    private suspend fun clientConsentsCaa(
        caaClientAccountId: Int?,
        consentType: String?,
        consentsCns: ConsentsV2Response?
    ): List<Consent> {
        val result = spoApiCaa.accountConsents(
            consentStatus = "ACTIVE",
            clientAccountId = caaClientAccountId,
            consentType = consentType
        )

        if (result.isSuccessful()) {
            result.body()?.embedded?.sPOCAConsentList?.let { list ->
                return buildList {
                    list.forEach { item ->
                        val isObligatory: Boolean
                        val desc: String?
                        val id: Int?
                        val hasAttachment: Boolean
                        val url: String?

                        if (consentsCns != null) {
                            // When no definition matches, cnsConsent is null, so obligatory
                            // becomes false, desc, id and url become null, and hasAttachment
                            // becomes false.
                            val cnsConsent = consentsCns._embedded?.consentV2ResourceList?.firstOrNull {
                                it?.consentId == item.consentId
                            }
                            isObligatory = cnsConsent?.consentObligatory ?: false
                            // Both this call and the next pick the same content entry: the device
                            // language first, then "pl".
                            desc = getConsentContentsByLanguage(
                                cnsConsent?.spoConsentVersion?.spoConsentContents
                            )?.consContentDesc
                            id = getConsentContentsByLanguage(
                                cnsConsent?.spoConsentVersion?.spoConsentContents
                            )?.consContentId
                            hasAttachment = haveAttachment(
                                cnsConsent?.spoConsentVersion?.spoConsentAdditionalAttris
                            )
                            url = getTextVersionUrl(cnsConsent?.spoConsentVersion?.spoConsentAdditionalAttris)
                        } else {
                            isObligatory = false
                            desc = item.consentDesc
                            hasAttachment = false
                            id = null
                            url = null
                        }

                        // Only consents of type "Other" are marked changeable; every other type,
                        // including a null type, gives false.
                        add(
                            Consent(
                                desc = desc,
                                status = item.consentStatus,
                                consentType = item.consentType,
                                obligatory = isObligatory,
                                version = item.consentVersionNumber,
                                consentId = item.consentId,
                                changeable = item.consentType == "Other",
                                clientConsentId = item.caaConsentId,
                                validityEnd = item.consentValidityEnd,
                                validityStart = item.consentValidityStart,
                                hasAttachment = hasAttachment,
                                contentId = id,
                                textVersionUrl = url,
                                applicationId = item.applicationId
                            )
                        )
                    }
                }
            }
        }

        // A 404 is turned into Resources.NotFoundException, so callers can handle a missing list
        // apart from other failures. Any other status is logged with its converted throwable and
        // then replaced by a plain Exception.
        if (result.code() == 404) {
            logRepository.recordError(null, Throwable("clientConsentsCaa 404 exception"))
            throw Resources.NotFoundException()
        } else {
            val exception = result.toThrowable()
            logRepository.recordError(
                tag = buildTag(
                    pkg = "",
                    className = "ConsentsRepository",
                    function = "clientConsentsCaa"
                ),
                throwable = exception
            )
            throw Exception()
        }
    }

    /**
     * Does the same mapping as clientConsentsCaa, but reads from SpoApiCli clientconsentsV2. Here
     * the version comes from consentVerNumber and clientConsentId from the item's clientConsentId.
     */
    private suspend fun clientConsentsCli(
        cliClientAccountId: Int?,
        consentType: String?,
        consentsCns: ConsentsV2Response?
    ): List<Consent> {
        val result = spoApiCli.clientconsentsV2(
            consentStatus = "ACTIVE",
            consentType = consentType,
            clientAccountId = cliClientAccountId
        )

        if (result.isSuccessful()) {
            result.body()?._embedded?.sPOClientConsentV2ResourceList?.let { list ->
                return list.map { item ->
                    val isObligatory: Boolean
                    val desc: String?
                    val id: Int?
                    val hasAttachment: Boolean
                    val url: String?

                    if (consentsCns != null) {
                        val cnsConsent = consentsCns._embedded?.consentV2ResourceList?.firstOrNull {
                            it?.consentId == item.consentId
                        }
                        isObligatory = cnsConsent?.consentObligatory ?: false
                        desc = getConsentContentsByLanguage(
                            cnsConsent?.spoConsentVersion?.spoConsentContents
                        )?.consContentDesc
                        id = getConsentContentsByLanguage(
                            cnsConsent?.spoConsentVersion?.spoConsentContents
                        )?.consContentId
                        hasAttachment = haveAttachment(
                            cnsConsent?.spoConsentVersion?.spoConsentAdditionalAttris
                        )
                        url = getTextVersionUrl(cnsConsent?.spoConsentVersion?.spoConsentAdditionalAttris)
                    } else {
                        isObligatory = false
                        desc = item.consentDesc
                        hasAttachment = false
                        id = null
                        url = null
                    }

                    Consent(
                        desc = desc,
                        status = item.consentStatus,
                        consentType = item.consentType,
                        obligatory = isObligatory,
                        version = item.consentVerNumber,
                        consentId = item.consentId,
                        changeable = item.consentType == "Other",
                        clientConsentId = item.clientConsentId,
                        validityEnd = item.consentValidityEnd,
                        validityStart = item.consentValidityStart,
                        hasAttachment = hasAttachment,
                        contentId = id,
                        textVersionUrl = url,
                        applicationId = item.applicationId
                    )
                }
            }
        }

        // Uses the same 404 versus other-status split as clientConsentsCaa, so both sources fail
        // in the same way for the callers.
        if (result.code() == 404) {
            logRepository.recordError(null, Throwable("clientconsentsV2 404 exception"))
            throw Resources.NotFoundException()
        } else {
            val exception = result.toThrowable()
            logRepository.recordError(
                tag = buildTag(
                    pkg = "",
                    className = "ConsentsRepository",
                    function = "clientconsentsV2"
                ),
                throwable = exception
            )
            throw Exception()
        }
    }

    /**
     * The consents fetch whose last answer is reused for retryInterval milliseconds, so that calls
     * repeated within that time do not query the server again.
     */
    fun clientConsentsSOR(retryInterval: Long): Flow<Either<List<Consent>?, ErrorName>> =
        clientConsentsSOR(cacheTime = retryInterval)

    /**
     * Each collection that completes emits one value: cached or fresh consents as Left, or Right
     * for no account, a 404 or any other fetch failure. A cache hit needs the same account id and
     * a true result from isValid for these definitions and this type. With the default cacheTime
     * of 0, the stored expiry is simply the current time.
     */
    fun clientConsentsSOR(
        consentsWithContent: ConsentsV2Response? = null,
        consentType: String? = null,
        cacheTime: Long? = 0L
    ): Flow<Either<List<Consent>?, ErrorName>> = flow<Either<List<Consent>?, ErrorName>> {
        // A null account id is mapped to -1, and only that value is rejected here as not
        // authorized.
        val userAccountId = userAccountRepository.fetchClientAccountId() ?: -1
        if (userAccountId != -1) {
            val cacheConsent = cacheConsentSOR.value
            if (cacheConsentAccountId == userAccountId &&
                cacheConsent?.isValid(consentsWithContent, consentType) == true
            ) {
                emit(Either.Left(cacheConsentSOR.value?.consent))
                // The expiry slides forward on each hit. For example, cacheTime 5000 at time T
                // sets expireTime to T+5000 again, after the cached list has already been emitted.
                cacheConsentSOR.value =
                    cacheConsentSOR.value?.copy(expireTime = System.currentTimeMillis() + (cacheTime ?: 0L))
                return@flow
            }
            // Only a parameter value of false makes takeIf pass and routes to CLI; true, or a null
            // value, falls through the elvis operator to CAA.
            val consents = try {
                mmmRepository.getParamBoolean("CAAConsents", false)
                    .takeIf { it != true }
                    ?.let { clientConsentsCli(userAccountId, consentType, consentsWithContent) }
                    ?: clientConsentsCaa(userAccountId, consentType, consentsWithContent)
            } catch (ex: Resources.NotFoundException) {
                emit(Either.Right(ErrorName(Exception("404 exception"))))
                return@flow
            } catch (ex: Exception) {
                emit(Either.Right(ErrorName(Exception("Fetch consents error."))))
                return@flow
            }

            // The account id is stored next to the list, so a cache hit for a different account
            // cannot happen.
            cacheConsentAccountId = userAccountId
            cacheConsentSOR.value = CacheConsentSOR(
                consents,
                consentsWithContent,
                consentType,
                System.currentTimeMillis() + (cacheTime ?: 0L)
            )
            emit(Either.Left(consents))
        } else {
            emit(Either.Right(ErrorName(Exception("User not authorized"))))
        }
    }.flowOn(ioDispatcher)

    /**
     * Emits Left(false, consents) when the account already has consents. After a 404, it sends
     * each obligatory onboarding definition to saveConsent and then emits Left(true, null). The
     * Boolean therefore marks the 404 fallback path. Unlike clientConsentsSOR, it neither reads
     * nor fills the cache, and it needs an account id greater than 0.
     */
    fun clientConsentsSORWithFakeConsentsOn404(
        consentsWithContent: ConsentsV2Response? = null,
        consentType: String? = null
    ): Flow<Either<Pair<Boolean, List<Consent>?>, ErrorName>> = flow<Either<Pair<Boolean, List<Consent>?>, ErrorName>> {
        val userAccountId = userAccountRepository.fetchClientAccountId() ?: -1
        if (userAccountId > 0) {
            val consents = try {
                mmmRepository.getParamBoolean("CAAConsents", false)
                    .takeIf { it != true }
                    ?.let { clientConsentsCli(userAccountId, consentType, consentsWithContent) }
                    ?: clientConsentsCaa(userAccountId, consentType, consentsWithContent)
            } catch (ex: Resources.NotFoundException) {
                // A null here means "no client consents yet", which is kept apart from other
                // failures; those emit Right and stop.
                null
            } catch (ex: Exception) {
                emit(Either.Right(ErrorName(Exception("Fetch consents error."))))
                return@flow
            }
            if (consents != null) {
                emit(Either.Left(Pair(false, consents)))
                return@flow
            }

            // No client consents yet: handle every obligatory onboarding consent definition.
            getConsentDefinitions(ON_BOARD).firstOrNull()?.let {
                // Both branches emit Left(true, null), so a failed definitions request and a
                // successful one look the same to the collector.
                when (it) {
                    is Either.Left -> {
                        it.value.body()?._embedded?.consentV2ResourceList
                            ?.filter { c -> c?.consentObligatory == true }?.forEach { netScheme ->
                                withContext(ioDispatcher) {
                                    // A failed save is ignored, so the remaining obligatory
                                    // definitions are still tried.
                                    try {
                                        saveConsent(
                                            this@ConsentsRepository,
                                            userAccountId,
                                            netScheme
                                        )
                                    } catch (ex: Exception) {
                                        Unit
                                    }
                                }
                            }

                        emit(Either.Left(Pair(true, null)))
                    }

                    is Either.Right -> emit(Either.Left(Pair(true, null)))
                }
            }
        } else {
            emit(Either.Right(ErrorName(Exception("User not authorized"))))
        }
    }.flowOn(ioDispatcher)

    /**
     * Fetches one consent content in the device language. A non-successful reply is logged and
     * thrown to the collector instead of being wrapped in Either. A successful reply with no body
     * emits null.
     */
    fun consentByIdAndConsContentId(consentId: Int, consContentId: Int): Flow<ConsentContentV1Response?> =
        flow {
            val locale = Locale.getDefault().language
            val response =
                spoApiCns.consentByIdAndConsContentId(consentId, consContentId, locale)

            val body = if (response.isSuccessful()) {
                response.body()
            } else {
                val exception = response.toThrowable()
                val tag = buildTag("", this@ConsentsRepository.javaClass.name, "consentByIdAndConsContentId")
                logRepository.recordError(tag, exception)
                throw exception
            }
            emit(body)
        }.flowOn(ioDispatcher)

    /**
     * Used only by getConsentDetailsById.
     */
    private suspend fun consentDetailsById(consentId: Int): Response<ConsentsResponse.ConsentResource> {
        return spoApiCns.consentById(consentId)
    }

    /**
     * Only a parameter value of false selects the CLI path, where clientId defaults to -1; the CAA
     * path does not use clientId. The flow is only built here, so the request is sent when it is
     * collected. The CLI flow emits null, while the CAA flow emits the Response.
     */
    suspend fun createConsent(
        clientAccountId: Int,
        consent: Consent,
        clientId: Int? = null
    ): Flow<Response<AccountConsentsResponse>?> {
        val consentsCaa = mmmRepository.getParamBoolean("CAAConsents", false)

        return consentsCaa.takeIf { it == false }
            ?.let { createConsentCli(clientAccountId, consent, clientId ?: -1) }
            ?: createConsentCaa(clientAccountId, consent)
    }

    /**
     * Makes a CAA create idempotent. It reads the stored "CAA" record, derives a new request id
     * from that record's previous id and caller, and resolves the previous request id, failing if
     * that is missing. It then builds an operation GID from counterCaa, which
     * getOperationResourceGID can update through increaseCounterCaa.
     */
    private fun createConsentCaa(
        clientAccountId: Int,
        consent: Consent
    ): Flow<Response<AccountConsentsResponse>> = flow {
        val deviceId =
            idempotenceManager.getDeviceId()?.normalize() ?: throw Exception("Empty deviceId.")
        val previousRequest = idempotenceRepository.getIdempotence("CAA")
        val currentRequestId =
            idempotenceManager.getRequestId(previousRequest.prevRequestId, previousRequest.callerId)
        val previousRequestId = IdempotenceHelper.resolvePreviousRequestId(
            previousRequest,
            idempotenceManager
        ) ?: throw Exception("Empty previousRequestId.")

        val operationGid = idempotenceManager.getOperationResourceGID(
            "9A4E",
            previousRequest.prevOperationSPOGID,
            counterCaa,
            ::increaseCounterCaa
        )

        // The new ids are saved before the request is sent, so a request that fails still leaves
        // them stored.
        idempotenceRepository.saveIdempotenceInfo(
            previousRequest,
            currentRequestId,
            operationGid.operationSpoGid
        )

        // Null fields are replaced before sending: status, desc and consentType become empty
        // strings, and consentId becomes 0.
        val result = spoApiCaa.createAccountConsents(
            deviceId,
            RequestIdFormatter.format(currentRequestId),
            previousRequestId,
            AccountConsentsRequest(
                consent.applicationId,
                null,
                clientAccountId,
                null,
                consent.status ?: "",
                consent.validityEnd,
                null,
                consent.desc ?: "",
                consent.consentId ?: 0,
                consent.consentType ?: "",
                consent.validityStart,
                consent.version,
                AccountConsentsRequest.OperationResourceGIDRequest(
                    operationGid.operationSpoGid,
                    operationGid.prevOperationSpoGid
                )
            )
        )

        // Emptying the cache makes the next clientConsentsSOR call fetch the list again instead of
        // serving the stale one.
        if (result.isSuccessful()) {
            cacheConsentSOR.value = null
            emit(result)
        } else {
            val exception = result.toThrowable()
            logRepository.recordError(
                tag = buildTag(
                    pkg = "",
                    className = this@ConsentsRepository.javaClass.name,
                    function = "createClientConsentCaa"
                ),
                throwable = exception
            )
            throw exception
        }
    }.flowOn(ioDispatcher)

    /**
     * Follows the same idempotence steps as createConsentCaa, but uses the "CLI" record and
     * counter. ClientConsentRequest receives the whole operationGid object, not its two parts.
     */
    private fun createConsentCli(
        clientAccountId: Int,
        consent: Consent,
        clientId: Int
    ): Flow<Nothing?> = flow {
        val deviceId =
            idempotenceManager.getDeviceId()?.normalize() ?: throw Exception("Empty deviceId.")
        val previousRequest = idempotenceRepository.getIdempotence("CLI")
        val currentRequestId =
            idempotenceManager.getRequestId(previousRequest.prevRequestId, previousRequest.callerId)
        val previousRequestId = IdempotenceHelper.resolvePreviousRequestId(
            previousRequest,
            idempotenceManager
        ) ?: throw Exception("Empty previousRequestId.")

        val operationGid = idempotenceManager.getOperationResourceGID(
            "7E32",
            previousRequest.prevOperationSPOGID,
            counter,
            ::increaseCounter
        )

        idempotenceRepository.saveIdempotenceInfo(
            previousRequest,
            currentRequestId,
            operationGid.operationSpoGid
        )

        val result = spoApiCli.createClientConsent(
            deviceId,
            RequestIdFormatter.format(currentRequestId),
            previousRequestId,
            ClientConsentRequest(
                clientId,
                consent.desc ?: "",
                clientAccountId,
                consent.validityEnd,
                consent.status ?: "",
                consent.applicationId,
                consent.consentId ?: 0,
                consent.version,
                operationGid,
                consent.validityStart,
                consent.consentType ?: ""
            )
        )

        if (result.isSuccessful()) {
            cacheConsentSOR.value = null
            emit(null)
        } else {
            val exception = result.toThrowable()
            logRepository.recordError(
                tag = buildTag(
                    pkg = "",
                    className = this@ConsentsRepository.javaClass.name,
                    function = "createClientConsent"
                ),
                throwable = exception
            )
            throw exception
        }
    }.flowOn(ioDispatcher)

    /**
     * Emits only when the body is present; a failed reply or a null body ends with no emission. A
     * null id is queried as 0. There is no flowOn, so the call runs in the collector's context.
     */
    private fun getConsentDetailsById(consentId: Int?): Flow<ConsentsResponse.ConsentResource> =
        flow {
            consentDetailsById(consentId ?: 0).body()?.let { emit(it) }
        }

    /**
     * Stores the given value instead of adding to it; getOperationResourceGID receives it as a
     * callback.
     */
    internal fun increaseCounter(count: Int) {
        counter = count
    }

    /**
     * Works the same way as increaseCounter, but for counterCaa.
     */
    internal fun increaseCounterCaa(count: Int) {
        counterCaa = count
    }

    /**
     * Chooses the path the same way as createConsent. Neither update path sends device or request
     * ids. CAA sends clientConsentId as a number, with 0 if missing. CLI sends its string form, so
     * a null is sent as the text "null".
     */
    suspend fun updateConsent(
        clientAccountId: Int,
        consent: Consent,
        clientId: Int? = null
    ): Flow<Nothing?> {
        val consentsCaa = mmmRepository.getParamBoolean("CAAConsents", false)

        return consentsCaa.takeIf { it == false }
            ?.let { updateConsentCli(clientAccountId, consent, clientId ?: -1) }
            ?: updateConsentCaa(clientAccountId, consent)
    }

    private fun updateConsentCaa(
        clientAccountId: Int,
        consent: Consent
    ): Flow<Nothing?> = flow {
        val result = spoApiCaa.updateAccountConsents(
            consent.clientConsentId ?: 0,
            UpdateAccountConsentsRequest(
                consent.applicationId,
                "Zmiana statusu zgody.",
                clientAccountId,
                null,
                consent.status ?: "",
                consent.validityEnd,
                null,
                consent.desc ?: ""
            )
        )

        // A successful update empties the cache for the same reason as a create does.
        if (result.isSuccessful()) {
            cacheConsentSOR.value = null
            emit(null)
        } else {
            val exception = result.toThrowable()
            logRepository.recordError(
                tag = buildTag(
                    pkg = "",
                    className = this@ConsentsRepository.javaClass.name,
                    function = "updateConsentCaa"
                ),
                throwable = exception
            )
            throw exception
        }
    }.flowOn(ioDispatcher)

    private fun updateConsentCli(
        clientAccountId: Int,
        consent: Consent,
        clientId: Int
    ): Flow<Nothing?> = flow {
        val result = spoApiCli.updateClientConsent(
            "${consent.clientConsentId}",
            UpdateClientConsentRequest(
                clientId,
                consent.desc ?: "",
                clientAccountId,
                consent.validityEnd,
                consent.status ?: "",
                consent.applicationId,
                consent.consentId ?: 0,
                consent.version ?: 0,
                "Zmiana statusu zgody."
            )
        )

        // Emptying the cache here keeps the next read consistent with the update.
        if (result.isSuccessful()) {
            cacheConsentSOR.value = null
            emit(null)
        } else {
            val exception = result.toThrowable()
            logRepository.recordError(
                tag = buildTag(
                    pkg = "",
                    className = this@ConsentsRepository.javaClass.name,
                    function = "updateClientConsentCli"
                ),
                throwable = exception
            )
            throw exception
        }
    }.flowOn(ioDispatcher)

    /**
     * Returns false when any obligatory definition has no client consent with the same id, or has
     * one whose status is not ACTIVE. Only the first client entry per id is checked. For example,
     * definitions [A obligatory, B optional] with client [A ACTIVE] give true, while A with any
     * other status gives false. A missing or empty definitions list gives true.
     */
    fun areObligatoryConsentsChecked(
        clientConsents: List<Consent>?,
        consentsCns: Response<ConsentsV2Response>
    ): Boolean {
        val mustAcceptConsent =
            consentsCns.body()?._embedded?.consentV2ResourceList.takeIf { !it.isNullOrEmpty() }
                ?.any { consent ->
                    val clientConsent = clientConsents?.firstOrNull {
                        it.consentId == consent?.consentId
                    }
                    consent?.consentObligatory == true &&
                            (clientConsent == null || clientConsent.status != "ACTIVE")
                } ?: false

        return !mustAcceptConsent
    }

    // Prefers the device language and falls back to Polish.
    fun getConsentContentsByLanguage(consentContents: List<ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion.SpoConsentContent?>?): ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion.SpoConsentContent? {
        // The device language code is compared exactly. For example, device "en" with contents
        // [pl] returns the pl entry, while device "de" with contents [en] returns null. A null
        // list also gives null.
        val mobileContent: ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion.SpoConsentContent? =
            consentContents?.firstOrNull { it?.language == Locale.getDefault().language }

        val netContent: ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion.SpoConsentContent? =
            consentContents?.firstOrNull { it?.language == "pl" }

        return mobileContent ?: netContent
    }

    /**
     * Asks for ACTIVE definitions of the "MobileAp" channel that are valid now, with the time
     * formatted including its zone offset. A success emits Left with the raw response. Other
     * failures are logged and emitted as Right, except a 404 for CA_ACTION_TYPE_AN_TO_PERS, which
     * the collector sees as a success with zero definitions.
     */
    fun getConsentDefinitions(consentProcessType: String?): Flow<Either<Response<ConsentsV2Response>, ErrorName>> =
        flow<Either<Response<ConsentsV2Response>, ErrorName>> {
            val date = timeRepository.currentDate()
            val now = dateUtils.formatDate(format = "yyyy-MM-dd'T'HH:mm:ssZZZZZ", date = date)
            val response = spoApiCns.consentsV2(
                defConsentStatus = "ACTIVE",
                salesChannel = "MobileAp",
                versionValidDate = now,
                consentProcessType = consentProcessType
            )

            if (response.isSuccessful()) {
                emit(Either.Left(response))
            } else {
                // A missing definition list for this process is treated as an empty one.
                if (consentProcessType == CA_ACTION_TYPE_AN_TO_PERS) {
                    if (response.code() == 404) {
                        // Response.success requires a successful raw OkHttp response, and building
                        // one requires code, message, protocol and request. The localhost request
                        // only fills that required field.
                        val newResp = Response.success(
                            ConsentsV2Response(
                                ConsentsV2Response.Embedded(
                                    listOf()
                                ), null, null
                            ),
                            okhttp3.Response.Builder().apply {
                                code(200)
                                message("OK")
                                protocol(Protocol.HTTP_1_1)
                                request(okhttp3.Request.Builder().url("http://localhost/").build())
                            }.build()
                        )

                        emit(Either.Left(newResp))
                        return@flow
                    }
                }

                val exception = response.toThrowable()
                val tag =
                    buildTag("", this@ConsentsRepository.javaClass.simpleName, "consentsV2")
                logRepository.recordError(tag, exception)
                emit(Either.Right(ErrorName(Throwable("Consents response not successful ${response.errorBody()}"))))
            }
        }.flowOn(ioDispatcher)

    /**
     * Returns the value of the first attribute with code "Link_1", or null when there is none.
     */
    fun getTextVersionUrl(list: List<SpoConsentAdditionalAttris?>?): String? {
        return list?.firstOrNull { it?.code == "Link_1" }?.value
    }

    fun haveAttachment(list: List<SpoConsentAdditionalAttris?>?): Boolean {
        // toBooleanStrictOrNull accepts only "true" and "false" exactly. "TRUE" or "yes" therefore
        // gives null, which becomes false.
        return list?.firstOrNull { it?.code == "attachment" }?.value?.toBooleanStrictOrNull() ?: false
    }

    /**
     * In CAA mode, it returns true when no client consent has a definition version greater than
     * its own, with null versions counted as 0. An empty list gives true and a null list gives
     * false. In the other mode, only the first regulation consent is compared. For example,
     * definition version 3 against client version 2 gives false. With no regulation consent and no
     * matching definition, 0 <= 0 gives true.
     */
    suspend fun isRegulationUpdated(
        clientConsents: List<Consent>?,
        consentsResponse: Response<ConsentsV2Response>
    ): Boolean {
        val consentsCaa = mmmRepository.getParamBoolean("CAAConsents", false)

        return if (consentsCaa == true) {
            clientConsents
                ?.map { client ->
                    val version = consentsResponse.body()?._embedded?.consentV2ResourceList?.firstOrNull {
                        it?.consentId == client.consentId
                    }?.spoConsentVersion?.versionNumber

                    (version ?: 0) > (client.version ?: 0)
                }
                ?.filter { it }
                ?.size == 0
        } else {
            val regulation = clientConsents?.firstOrNull { it.consentType == regulatConsent }
            val version = consentsResponse.body()?._embedded?.consentV2ResourceList?.firstOrNull {
                // Without a client regulation consent, this looks for a regulation definition
                // whose consentId is 0.
                it?.consentType == regulatConsent && it?.consentId == (regulation?.consentId ?: 0)
            }?.spoConsentVersion?.versionNumber
            (version ?: 0) <= (regulation?.version ?: 0)
        }
    }

    /**
     * Keeps one Consent per consentId: the first ACTIVE entry, or else the entry with the latest
     * validityEnd. A validityEnd that is null or cannot be parsed counts as time 0. For example,
     * two inactive entries whose ends parse to times 100 and 200 keep the 200 one. The result is
     * sorted by consentId, with null ids first.
     */
    fun processUserConsents(consents: List<Consent>): List<Consent> {
        val processedConsents = mutableListOf<Consent?>()

        consents.forEach { consent ->
            if (processedConsents.map { it?.consentId }.contains(consent.consentId) == false) {
                val currentConsents = consents.filter { it.consentId == consent.consentId }
                val activeConsent = currentConsents.find {
                    it.status == "ACTIVE"
                }

                // Without an active entry, the one with the latest validity end wins.
                val userConsent = if (activeConsent != null) activeConsent
                else currentConsents.maxByOrNull {
                    dateUtils.parseDate(it.validityEnd ?: "")?.time ?: 0L
                }

                processedConsents.add(userConsent)
            }
        }

        // currentConsents always contains the consent itself, so the null filter only narrows the
        // list's type.
        return processedConsents.filterNotNull().sortedBy { it.consentId }
    }

    /**
     * ON_BOARD is used for the onboarding fallback, CA_ACTION_TYPE_AN_TO_PERS for the 404-as-empty
     * rule, and regulatConsent in isRegulationUpdated.
     */
    companion object {
        const val ANONYM_ONB_CAA = "OnbAnKey"
        const val ANONYM_ONB_CAA_HIDDEN = "Passenge"

        const val ANONYM = "Anonym"
        const val ON_BOARD = "OnBoard"
        const val CONS_DISC = "ConsDisc"
        const val CA_ACTION_TYPE_AN_TO_PERS = "AnToPers"
        const val regulatConsent = "Regulat"
    }
}
