/*
 * Keeps the app's remote configuration and application-instance registration in one place, on top
 * of the SPO API clients and local DAOs. fetchConfiguration downloads the parameter set, stores
 * the plain attributes and the Base64 blob attributes in two DAOs, and then copies selected values
 * into the network-data table and the location defaults. The get* readers and filter builders
 * decode those stored blobs later, and several keep their result in a field after the first
 * successful parse. registerAppInstance, additionalInstance and addAdditionalClientIdApplication
 * build idempotent requests from the device id, the stored idempotence state and a per-scope
 * counter, and take the new instance id from the last path segment of the "location" response
 * header. Most public methods return cold flows that run on ioDispatcher.
 */
package pl.fenteto.module.network.repository

import android.os.Build
import android.util.Base64
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.attributes.AdditionalAttri2
import app.attributes.LobAttris
import app.attributes.TransDataNetwork
import app.config.loader.PropertiesReader
import app.db.AdditionalAttrDao
import app.db.LobAttrDao
import app.db.NetworkDataDao
import app.events.buildMessage
import app.events.nonBlank
import app.events.toThrowable
import app.exceptions.EmptyDeviceIdException
import app.exceptions.EmptyPreviousRequestIdException
import app.location.EncryptedPrefsStore
import app.location.LocationFinder
import app.logarchive.LogManager
import app.logarchive.TimeRepository
import app.model2.Either
import app.model2.ErrorName
import idempotence.format
import idempotence.previousRequestId
import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import pl.fenteto.module.network.models.mmm.NonTrsFilterConfig
import pl.fenteto.module.network.models.mmm.TicketGroup
import pl.fenteto.module.network.models.mmm.TrsFilterConfig
import pl.fenteto.module.network.repository.model.FreeTransportDay
import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceService
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.RequestId
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.SpoApiCac
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.AdditionalInstanceRequestV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.NewInstanceStateResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.SpoApiCid
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn.ClientIdsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.SpoApiCli
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.SpoApiMmm
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.dmn.AppConfParamsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.dmn.InstanceRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt.EmvCardDataByRegIdResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.DictionaryResponse

/**
 * Two SpoApiMmm clients are injected: spoApiMmmSecret is used only to fetch configuration, and
 * spoApiMmmOpen only to register the application instance. bluetoothManager is read as a
 * properties source for maVersionId and "cac_api.device_type".
 */
class MMMRepository(
    private val idempotenceManager: IdempotenceManager,
    private val idempotenceRepository: IdempotenceRepository,
    private val encryptStoreManager: EncryptedPrefsStore,
    private val bluetoothManager: PropertiesReader,
    private val locationManager: LocationFinder,
    private val timeRepository: TimeRepository,
    private val transDataDao: NetworkDataDao,
    internal val logRepository: LogManager,
    private val additionalAttriDao: AdditionalAttrDao,
    private val lobAttriDao: LobAttrDao,
    private val ioDispatcher: CoroutineDispatcher,
    private val spoApiCid: SpoApiCid,
    private val spoApiCac: SpoApiCac,
    private val spoApiMmmOpen: SpoApiMmm,
    private val spoApiMmmSecret: SpoApiMmm,
    private val dictionaryRepository: DictionaryRepository,
    private val spoApiCli: SpoApiCli
) {

    /**
     * Keys into the encrypted store and codes of configuration attributes; the same code is used
     * to look up plain values through getParam and blob values through getLobAttris.
     */
    companion object {
        const val TAG: String = "MMMRepository"
        const val APPLICATION_INSTANCE_KEY: String = "app_instance_id"
        const val HAS_INSTANCE_ID_KEY: String = "has_instance_id"
        const val FREE_TRANSPORT_DAY_LOB_ATTR_KEY: String = "freeTransportDays"
        const val RAILWAY_TICKET_LOB_ATTR_KEY = "RailWayTickets"
        const val PR_COMPANY_ID = "PrCompanyId"
        const val ADDITIONAL_BANNER_TIME = "AdditionalBannerTime"
        const val USE_PLANER_PROXY = "UsePlanerProxy"
        const val CAA_CONSENTS = "CAAConsents"
        const val FORCE_SELECTED_CONSENT_IDS = "forceSelectedConsentIds"
        const val DEFAULT_LOCALIZATION = "defaultLocalization"
        const val CICO_E_WALLET_MIN_VALUE = "CICOeWalletMinValue"
        const val INFO_NUMBER = "InfoNumber"
        const val DISTANCE_TRIP_ZONES = "DistanceTripZones"
        const val RAILWAY_FEE = "RailwayFee"

        const val CICO_AUTO_START = "CicoAutoStart"
        const val E_WALLET_DAILY_TOPUP_LIMIT = "eWalletMaxBalanceDaily"
        const val WALLET_MAX_BALANCE = "eWalletMaxBalance"
        const val WALLET_MAX_BALANCE_ANON = "AnonymeWalletMaxBalance"
        const val WALLET_MAX_DEBT = "eWalletMaxDebt"
        const val CICO_WALLET_TIMEOUT = "CICOWalletTimeOut"
        const val CICO_PUBLIC_TRANSPORT_RADIUS = "PublicTransportCicoRadius"
        const val CICO_RAILWAY_RADIUS = "RailwayCicoRadius"
        const val CICO_TIME_OUT_LENGTH = "CICOTimeOutLength"
        const val CICO_TICKET_PAGE_TIMEOUT = "CicoTicketPageTimeOut"
        const val CICO_QRCODE_TIMEOUT = "QRCodeTimeOut"
        const val CICO_QRSCAN_BLOCKADE = "QRScanBlockade"
        const val CICO_QRSCAN_NUMBER = "QRScanNumber"
        const val CICO_QRSCAN_MAX_TIME = "QRScanMaxTime"
        const val CICO_TRIP_CLOSE_REMINDER = "CicoTripCloseReminder"
        const val SINGLE_TICKET_CLOSED_SECTION = "SingleTicketClosedSection"
        const val TICKETS_GROUP = "TicketsGroup"
        const val TICKETS_GROUP_DICT = "TicketsGroupWDict"
        const val FILTER_FOR_NON_TRANSACTIONS = "FilterForNonTransactions"
        const val FILTER_FOR_TRANSACTIONS = "FilterForTransactions"
        const val AVAILABLE_COMPANIES = "AvailableCompanies"
        const val PIN = "PIN"
        const val ACCOUNT_TO_CLOSING = "AccountToClosing"
        const val TPE_API_HOST = "TpeApiHost"
        const val TPE_API_VERSION = "TpeApiVersion"
        const val TSM_API_HOST = "TsmApiHost"
        const val TSM_API_VERSION = "TsmApiVersion"
        const val PHOTON_API_HOST = "PhotonApiHost"
    }

    /**
     * Fixed query values sent to appConfParams to select which configuration set the server
     * returns.
     */
    private val variantCode: String = "MPA"
    private val paramType: String = "KindOfAp"
    /**
     * Read once at construction; if the property is missing or is not a number, constructing the
     * repository throws.
     */
    private val maVersionId: Int = bluetoothManager.getProperty("maVersionId")!!.toInt()

    /**
     * Name of the response header that carries the created resource path; the instance id is the
     * part after its last "/".
     */
    private val headerInstanceName: String = "location"
    /**
     * Two idempotence scopes: "mmm" is used by register, and "mmmaddInstance" is shared by
     * additionalInstance and addAdditionalClientIdApplication.
     */
    private val idempotenceScope: String = "mmm"
    private val idempotenceScopeNewInstance: String = "mmmaddInstance"
    private val registerInstanceResourceCode: String = "8C40"
    private var ticketGroups = ArrayList<TicketGroup>()

    private val deviceOs = "android"
    private val deviceOsVer = Build.VERSION.SDK_INT.toString()
    private var availableCompanies: List<String>? = null

    /**
     * Fallback values; 720 is used by getTicketCICOLength when the CICOTimeOutLength parameter is
     * absent, and the other two are returned as they are.
     */
    internal val ticketZoneValidityTime: Int = 75
    private val ticketCICOTimeOutLength: Int = 720
    private val stopsNearestRadiusMeters: Int = 200

    /**
     * Stays null until the installation-id task completes, so a registration sent before then
     * carries an empty string in place of the id.
     */
    internal var firebaseInstallationId: MutableLiveData<String> = MutableLiveData()

    /**
     * Caches filled by the first non-empty parse in getFilterForTransactions and
     * getFilterForNonTransactions and never cleared here.
     */
    private val transactionFilter = mutableListOf<TrsFilterConfig>()
    private val nonTransactionFilter = mutableListOf<NonTrsFilterConfig>()

    /**
     * Cache of parsed and translated ticket groups; while it is empty, ticketsGroupsDictFlow
     * parses the blob again on every collection.
     */
    internal var ticketGroupsDict: List<TicketGroup> = ArrayList()

    /**
     * Per-scope counters passed to getOperationResourceGID together with a setter, so that call
     * decides the next value and writes it back through increaseCounter or
     * increaseCounterNewInstance.
     */
    private var counter: Int = 0
    private var counterNewInstance: Int = 0

    /**
     * Starts the installation-id lookup as soon as the repository is created, so the id is likely
     * ready before registration.
     */
    init {
        // Under Robolectric, the fingerprint check makes the id a fixed value and no Firebase call
        // is made.
        if (isTestRunner()) {
            firebaseInstallationId.value = "fakeId"
        } else {
            // The listener sets the LiveData only on success; after a failure the value stays null
            // and is not requested again.
            FirebaseInstallations.getInstance().id
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        firebaseInstallationId.value = task.result
                    }
                }
        }
    }

    //Remote endpoint config parameters
    suspend fun getParamBoolean(name: String, defaultVal: Boolean = false): Boolean =
        getParam(name)?.value?.toBooleanStrictOrNull() ?: defaultVal

    /**
     * Returns null both when no row exists for the code and when the stored value is null.
     */
    suspend fun getParamString(name: String): String? = getParam(name)?.value

    /**
     * A stored value that is not an integer makes toInt throw inside the flow, and that exception
     * reaches the collector instead of defaultVal.
     */
    fun getParamInt(name: String, defaultVal: Int): Flow<Int> = flow {
        emit(getParam(name)?.value?.toInt() ?: defaultVal)
    }.flowOn(ioDispatcher)

    /**
     * Takes only the first emission of the DAO flow and the first row for the code, so if several
     * rows share a code, the others are ignored.
     */
    private suspend fun getParam(name: String): AdditionalAttri2? {
        @Suppress("UNCHECKED_CAST")
        return (additionalAttriDao.observeByCode(name) as Flow<List<AdditionalAttri2>?>).first()?.firstOrNull()
    }

    // Value after the last ':' of the first entry starting with the prefix
    private fun List<String>.extractField(startsWithPrefix: String): String? {
        // Example: for ["groupName: Day", "index: 3"] and prefix "index" the result is "3"; a
        // value that itself contains ':' keeps only the text after its last colon.
        return this.firstOrNull { it.startsWith(startsWithPrefix) }
            ?.split(":")
            ?.lastOrNull()
            ?.trim()
    }

    /**
     * Same lookup as extractField, but the value is split on commas: "contractType: A, B" gives
     * ["A", "B"].
     */
    private fun List<String>.extractFields(prefix: String): List<String>? {
        return this.firstOrNull { it.startsWith(prefix) }
            ?.split(":")
            ?.lastOrNull()
            ?.split(",")
            ?.map { it.trim() }
    }

    /**
     * Blob format: groups separated by "/", fields by ";", with the keys "businesId:" and "time:".
     * The flow emits the time of the first group whose businesId equals businessId, or null if no
     * group matches.
     */
    fun getCicoTripCloseReminder(businessId: String): Flow<Int?> = flow {
        val timeReminderList = buildList {
            try {
                // A missing row leaves blobValue null; the decode then throws the
                // NullPointerException caught below, which yields an empty list.
                val parts = getLobAttris(CICO_TRIP_CLOSE_REMINDER).first()?.blobValue.let {
                    String(Base64.decode(it, Base64.DEFAULT))
                }.split("/")
                for (element in parts) {
                    val groupElements = element.split(";")
                    // first and last throw NoSuchElementException when a group lacks the key, and
                    // a non-numeric time throws NumberFormatException; neither is caught here, so
                    // either one fails the flow.
                    val businessIdValue = groupElements.first { it.startsWith("businesId:") }
                        .split(":")[1]
                    val timeValue = groupElements.last { it.startsWith("time:") }
                        .split(":")[1].toInt()
                    add(Pair(businessIdValue, timeValue))
                }
            } catch (e: NullPointerException) {
                logRepository.recordErrorMessage("getCicoTripCloseReminder NullPointerException", null)
            }
        }
        // Example: from "businesId:7;time:15/businesId:9;time:30" and businessId "9", the flow
        // emits 30.
        emit(timeReminderList.firstOrNull { it.first == businessId }?.second)
    }.flowOn(ioDispatcher)

    /**
     * Stores the value given by getOperationResourceGID; it does not add to the counter itself.
     */
    internal fun increaseCounter(value: Int) {
        counter = value
    }

    internal fun increaseCounterNewInstance(value: Int) {
        counterNewInstance = value
    }

    /**
     * Checks the device fingerprint for Robolectric, so the init block can skip Firebase in local
     * tests.
     */
    private fun isTestRunner(): Boolean {
        return Build.FINGERPRINT.endsWith("robolectric", ignoreCase = true)
    }

    /**
     * Fetches the configuration and replaces the local copies. A failed response or a missing
     * resource list is logged and thrown, so nothing is written in that case.
     */
    private suspend fun fetchRemoteConfiguration(): List<AppConfParamsResponse.MAppConfParamResourceGet>? {
        val appConfResponse = spoApiMmmSecret.appConfParams(
            variantCode = variantCode,
            paramType = paramType
        )

        val apiResponse = appConfResponse.body()

        // A successful response with an empty list still passes this check; the code below then
        // writes no attributes, and the blob table is cleared and refilled with nothing.
        if (appConfResponse.isSuccessful.not() || apiResponse?.embedded?.mAppConfParamResourceGetList == null) {
            val e = appConfResponse.toThrowable()
            logRepository.recordError(
                message = String().buildMessage(tag = MMMRepository::class.java.name, method = "fetchRemoteConfiguration"),
                exception = e
            )
            throw e
        }

        Log.d(TAG, "Response of appConfParams(), response=${apiResponse?.embedded}")
        // Attributes from all returned resources are merged into one list. The five endpoint codes
        // and AccountToClosing are also copied into the encrypted store; put takes the value first
        // and the key second.
        apiResponse?.embedded?.mAppConfParamResourceGetList?.flatMap { it.additionalAttris ?: emptyList() }
            ?.map { additionalAttri ->
                if (additionalAttri.code == TPE_API_HOST) {
                    // If a code appears in several resources, each put overwrites the last one, so
                    // the final occurrence in the list is what remains stored.
                    encryptStoreManager.put(additionalAttri.value, TPE_API_HOST)
                }
                if (additionalAttri.code == TPE_API_VERSION) {
                    encryptStoreManager.put(additionalAttri.value, TPE_API_VERSION)
                }
                if (additionalAttri.code == TSM_API_HOST) {
                    encryptStoreManager.put(additionalAttri.value, TSM_API_HOST)
                }
                if (additionalAttri.code == TSM_API_VERSION) {
                    encryptStoreManager.put(additionalAttri.value, TSM_API_VERSION)
                }
                if (additionalAttri.code == PHOTON_API_HOST) {
                    encryptStoreManager.put(additionalAttri.value, PHOTON_API_HOST)
                }
                //Store empty account
                if (additionalAttri.code == ACCOUNT_TO_CLOSING) {
                    encryptStoreManager.put(additionalAttri.value, ACCOUNT_TO_CLOSING)
                }

                return@map AdditionalAttri2(
                    code = additionalAttri.code,
                    value = additionalAttri.value
                )
            }?.let { additionalAttri2List ->
                additionalAttriDao.insertAll(additionalAttri2List)
            }
        // Blob attributes are rebuilt with 0 as their third field. deleteAll runs just before the
        // insert, so the blob table holds only the latest fetch, while plain attributes are
        // inserted without clearing.
        apiResponse?.embedded?.mAppConfParamResourceGetList?.flatMap { it.lobAttris ?: emptyList() }
            ?.map { lobAttris ->
                return@map LobAttris(
                    lobAttris.lobCode,
                    lobAttris.blobValue,
                    0,
                    lobAttris.mimeType
                )
            }?.let { lobAttri2List ->
                lobAttriDao.deleteAll()
                // Clearing and inserting are two separate DAO calls; a reader in between can see
                // an empty blob table.
                lobAttriDao.insertLobAttrs(lobAttri2List)
            }

        // Returns the raw resource list, which fetchConfiguration passes on unchanged.
        return apiResponse?.embedded?.mAppConfParamResourceGetList
    }

    /**
     * Reads the five endpoint parameters back from the attribute DAO and copies each non-null one
     * into the network-data table. It only sees fresh values if fetchRemoteConfiguration has
     * already run, which fetchConfiguration ensures.
     */
    private suspend fun saveTransDataInDb() {
        getParamString(TPE_API_HOST)?.let {
            transDataDao.insertNetworkData(
                TransDataNetwork(
                    property = TPE_API_HOST,
                    value = it
                )
            )
        }
        getParamString(TPE_API_VERSION)?.let {
            transDataDao.insertNetworkData(
                TransDataNetwork(
                    property = TPE_API_VERSION,
                    value = it
                )
            )
        }
        getParamString(TSM_API_HOST)?.let {
            transDataDao.insertNetworkData(
                TransDataNetwork(
                    property = TSM_API_HOST,
                    value = it
                )
            )
        }
        getParamString(TSM_API_VERSION)?.let {
            transDataDao.insertNetworkData(
                TransDataNetwork(
                    property = TSM_API_VERSION,
                    value = it
                )
            )
        }
        getParamString(PHOTON_API_HOST)?.let {
            transDataDao.insertNetworkData(
                TransDataNetwork(
                    property = PHOTON_API_HOST,
                    value = it
                )
            )
        }
    }

    /**
     * Emits the state of an additional-instance application; a failed response or an empty body is
     * logged and thrown.
     */
    fun checkAdditionalInstance(processId: String): Flow<NewInstanceStateResponse> = flow {
        val newInstanceState = spoApiCac.getAdditionalClientIdApplicationsV2(clientAppProcessId = processId)

        val newInstanceStateBody = newInstanceState.body()
        // The body is read into a local value first, so the null check and the emit use the same
        // value.
        if (newInstanceState.isSuccessful && newInstanceStateBody != null) {
            emit(newInstanceStateBody)
        } else {
            val e = newInstanceState.toThrowable()
            logRepository.recordError(
                message = String().buildMessage(tag = this@MMMRepository.javaClass.name, method = "checkAdditionalInstance"),
                exception = e
            )
            throw e
        }
    }.flowOn(ioDispatcher)

    /**
     * Order matters: the remote fetch writes the attributes that the localization and network-data
     * steps then read. An exception from the fetch ends the flow before anything else runs.
     */
    fun fetchConfiguration(): Flow<List<AppConfParamsResponse.MAppConfParamResourceGet>?> = flow {
        val params = fetchRemoteConfiguration()

        // The value must be "lat, lng" with a comma and a space. "52.23, 21.01" sets both
        // coordinates. "52.23,21.01" stays one piece, does not parse as a number, and sets
        // nothing.
        getParamString(DEFAULT_LOCALIZATION)?.let {
            // Each coordinate is set only if it parsed, so a bad latitude still lets a valid
            // longitude through.
            val split = it.split(", ").map { value -> value.toDoubleOrNull() }
            val lat = split.firstOrNull()
            val lng = split.getOrNull(1)

            if (lat != null) {
                locationManager.defaultLatitude = lat
            }
            if (lng != null) {
                locationManager.defaultLongitude = lng
            }
        }

        //Update Trans_data table with fetched parameters
        saveTransDataInDb()
        // The list was stored in the DAOs before this emit, so collectors can read the parameters
        // once they receive it.
        Log.d(TAG, "Fetched list of MMM configuration, paramsList=$params")
        emit(params)
    }.flowOn(ioDispatcher)

    /**
     * Builds one idempotent registration request. It throws when the device id is blank or when no
     * previous request id can be derived. A successful response must carry the location header,
     * otherwise it fails.
     */
    private suspend fun register(): Response<String> {
        val deviceId = idempotenceManager.getDeviceId()?.nonBlank()
            ?: throw RuntimeException("Empty deviceId.")
        // Idempotence state of the "mmm" scope; the request id is built from its previous request
        // id and caller id.
        val idempotence = idempotenceRepository.getIdempotence(idempotenceScope)
        val requestId = idempotenceManager.getRequestId(
            idempotence.prevRequestId,
            idempotence.callerId
        )
        // Read from the same state object, before it is updated below.
        val prevRequestId =
            idempotence.previousRequestId(idempotenceManager)
                ?: throw RuntimeException("Empty previousRequestId.")
        // The counter and its setter are passed together, so this call can advance the scope's
        // counter.
        val operationResourceGid =
            idempotenceManager.getOperationResourceGID(
                registerInstanceResourceCode,
                idempotence.prevOperationSPOGID,
                counter,
                ::increaseCounter
            )

        // Saved before the network call, so the new request id and operation GID are kept even if
        // registration then fails.
        idempotenceRepository.saveIdempotenceInfo(
            idempotence,
            requestId,
            operationResourceGid.operationSpoGid
        )

        // registerDate and getDeviceName are evaluated when the request is built, so the date is
        // the current time from timeRepository.
        return spoApiMmmOpen.registerInstanceV2(
            deviceId,
            requestId.format(),
            prevRequestId,
            InstanceRequest(
                firebaseInstallationId = firebaseInstallationId.value ?: "",
                maVersionId = maVersionId,
                deviceName = getDeviceName(),
                deviceOs = deviceOs,
                deviceOsVer = deviceOsVer,
                newInstSoughtDt = registerDate(),
                operationResourceGID = OperationResourceGID(
                    operationResourceGid.operationSpoGid,
                    operationResourceGid.prevOperationSpoGid
                )
            )
        ).also {
            // A successful response without the location header is treated as a failure as well,
            // because the instance id comes from that header.
            if (it.isSuccessful.not() || it.headers()[headerInstanceName].isNullOrEmpty()) {
                val e = it.toThrowable()
                logRepository.recordError(
                    message = String().buildMessage(tag = TAG, method = "register"),
                    exception = e
                )
                // The caller gets a generic exception; the details from the response appear only
                // in the error log recorded above.
                throw Exception("Register application instance error.")
            }
        }
    }

    /**
     * Returns the decoded INFO_NUMBER blob split on "/". A missing row gives an empty list through
     * the caught NullPointerException; an empty blob gives a list with one empty string.
     */
    suspend fun getInfoNumbers(): List<String> {
        return buildList {
            try {
                val parts = getLobAttris(INFO_NUMBER).first()?.blobValue.let {
                    String(Base64.decode(it, Base64.DEFAULT))
                }.split("/")
                for (element in parts) {
                    add(element)
                }
            } catch (e: NullPointerException) {
                logRepository.recordErrorMessage("getInfoNumbers NullPointerException", null)
            }
        }
    }

    fun getDeviceOs(): String = deviceOs

    fun getDeviceOsVer(): String = deviceOsVer

    /**
     * Spaces are removed from the model only: manufacturer "maker" with model "A 1 B" gives "maker
     * A1B".
     */
    fun getDeviceName(): String {
        return "${Build.MANUFACTURER} ${Build.MODEL.replace(" ", "")}"
    }

    /**
     * Formats timeRepository's current date, not the system clock, so tests can fix the time
     * through that repository.
     */
    private fun registerDate(): String {
        return timeRepository.currentDate().let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ").format(it)
        }
    }

    fun getFirebaseInstallationId(): MutableLiveData<String> = firebaseInstallationId

    /**
     * Returns an empty string until registerAppInstance has stored an id.
     */
    fun getAppInstance(): String {
        return encryptStoreManager.getValue(APPLICATION_INSTANCE_KEY, "")
    }

    /**
     * Registers at most once per install: once an id is in the encrypted store, the flow emits it
     * without any network call.
     */
    fun registerAppInstance(): Flow<String> = flow {
        // The check uses key presence, so a stored empty string would also be emitted as it is.
        if (encryptStoreManager.contains(APPLICATION_INSTANCE_KEY)) {
            emit(encryptStoreManager.getValue(APPLICATION_INSTANCE_KEY, ""))
            return@flow
        }

        val response = register()

        // Example: header ".../instances/12345" gives "12345". register has already rejected an
        // empty header, so a header ending in "/" is the case that reaches the empty branch here.
        val instanceId = response.headers()[headerInstanceName]?.substringAfterLast("/")
        // On failure nothing is written to the store, so the next collection tries to register
        // again.
        if (instanceId.isNullOrEmpty()) {
            val e = response.toThrowable()
            logRepository.recordError(
                message = String().buildMessage(
                    tag = this@MMMRepository.javaClass.simpleName,
                    method = "registerAppInstance"
                ),
                exception = e
            )
            throw Exception("Warning fetch application instance from api. Identifier is empty.")
        } else {
            encryptStoreManager.put(instanceId, APPLICATION_INSTANCE_KEY)
            emit(instanceId)
        }
    }.flowOn(ioDispatcher)

    /**
     * Fills the cache only while it is empty, so triggeredFilter is used only by the call that
     * fills it and is ignored once the cache holds entries.
     */
    suspend fun getFilterForNonTransactions(triggeredFilter: NonTrsFilterConfig? = null): List<NonTrsFilterConfig> {
        if (nonTransactionFilter.isEmpty())
            nonTransactionFilter.addAll(filterForNonTransactions(triggeredFilter))

        return nonTransactionFilter.toList()
    }

    /**
     * Builds the list from the optional filter passed in, followed by the decoded
     * FILTER_FOR_NON_TRANSACTIONS entries, which are separated by "/".
     */
    private suspend fun filterForNonTransactions(
        filter: NonTrsFilterConfig? = null
    ): List<NonTrsFilterConfig> = buildList {
        // The passed filter always comes first, ahead of the parsed ones.
        filter?.let {
            this.add(filter)
        }

        // Any exception, including a missing row, results in null and only the passed filter,
        // without logging.
        val filterForNonTransactions = try {
            getLobAttris(FILTER_FOR_NON_TRANSACTIONS).first()?.blobValue.let {
                String(Base64.decode(it, Base64.DEFAULT))
            }
        } catch (e: Exception) {
            null
        }

        // Each entry looks like "titlePL:x;titleEN:y;validationType:z;validation:true"; unknown
        // keys are skipped, and missing keys stay null in the result.
        if (filterForNonTransactions != null) {
            filterForNonTransactions.split("/").forEach { element ->
                var titlePl: String? = null
                var titleEn: String? = null
                var filterValidation: Boolean? = null
                var filterValidationType: String? = null
                // The value is the text after the last ':'. A part without ':' has itself as both
                // first and last element, so a bare "titlePL" sets the title to "titlePL".
                element.split(";").forEach { part ->
                    val value = part.split(":")
                    when (value.firstOrNull()) {
                        "titlePL" -> {
                            // toString on a null element would give "null", but split always
                            // returns at least one element, so lastOrNull is not null here.
                            titlePl = value.lastOrNull().toString()
                        }

                        "titleEN" -> {
                            titleEn = value.lastOrNull().toString()
                        }

                        "validationType" -> {
                            filterValidationType = value.lastOrNull().toString()
                        }

                        "validation" -> {
                            // Kotlin's nullable toBoolean is true only for "true", ignoring case;
                            // any other text gives false.
                            filterValidation = value.lastOrNull().toBoolean()
                        }

                    }
                }
                // One config is added per "/" entry, even when no key in it matched.
                this.add(
                    NonTrsFilterConfig(
                        titlePL = titlePl,
                        titleEN = titleEn,
                        validation = filterValidation,
                        validationType = filterValidationType
                    )
                )
            }
        }
    }


    /**
     * Same caching rule as getFilterForNonTransactions: the passed filter is used only on the call
     * that fills the empty cache.
     */
    suspend fun getFilterForTransactions(triggeredFilter: TrsFilterConfig? = null): List<TrsFilterConfig> {
        if (transactionFilter.isEmpty())
            transactionFilter.addAll(filterForTransactions(triggeredFilter))

        return transactionFilter.toList()
    }

    /**
     * Parses FILTER_FOR_TRANSACTIONS entries such as
     * "title:x;index:2;contractType:y;trip:true;saleType:z", separated by "/". The passed filter
     * goes first.
     */
    private suspend fun filterForTransactions(
        filter: TrsFilterConfig? = null
    ): List<TrsFilterConfig> = buildList {
        filter?.let {
            add(filter)
        }

        // Unlike the non-transaction parser, a failure here is logged before the method falls back
        // to null.
        val filterForTransactions = try {
            getLobAttris(FILTER_FOR_TRANSACTIONS).first()?.blobValue.let {
                String(Base64.decode(it, Base64.DEFAULT))
            }
        } catch (e: Exception) {
            logRepository.recordErrorMessage("filterForTransactions error", TAG)
            null
        }

        if (filterForTransactions != null) {
            filterForTransactions.split("/").forEach { element ->
                var title: String? = null
                // Starts as false rather than null, so an entry without a "trip" key gives trip =
                // false.
                var trip: Boolean? = false
                var index: Int? = null
                var contractType: String? = null
                var saleType: String? = null
                element.split(";").forEach { part ->
                    val value = part.split(":")
                    when (value.firstOrNull()) {
                        "title" -> {
                            title = value.lastOrNull()
                        }

                        "index" -> {
                            // A non-numeric index becomes null instead of throwing.
                            index = value.lastOrNull()?.toIntOrNull()
                        }

                        "contractType" -> {
                            contractType = value.lastOrNull()
                        }

                        "trip" -> {
                            // "trip:yes" gives false, because only "true" (ignoring case) parses
                            // as true.
                            trip = value.lastOrNull()?.toBoolean()
                        }

                        "saleType" -> {
                            saleType = value.lastOrNull()
                        }
                    }
                }

                this.add(
                    TrsFilterConfig(
                        trip = trip,
                        title = title,
                        index = index,
                        contractType = contractType,
                        saleType = saleType
                    )
                )
            }
        }
    }

    /**
     * Emits the FREE_TRANSPORT_DAY blob as a list of FreeTransportDay, or an empty list when the
     * row is missing, the decode fails or the text is empty.
     */
    fun getFreeTransportDays(): Flow<List<FreeTransportDay>> = flow {
        val freeTransportDays: String? = try {
            getLobAttris(FREE_TRANSPORT_DAY_LOB_ATTR_KEY).first()?.blobValue.let {
                String(Base64.decode(it, Base64.DEFAULT))
            }
        } catch (e: Exception) {
            logRepository.recordErrorMessage("Error wrong mmm parameter FreTransportDay", "mmm")
            null
        }

        // isNullOrEmpty already rules out null here, so the !! below cannot throw.
        if (freeTransportDays.isNullOrEmpty().not()) {
            emit(freeTransportDays!!.split("/").map { freeT ->
                val freeTDays = freeT.split(";")
                // Each entry's first and last ";" parts are used, each cut after its first ':'.
                // Example: "a:1;b:2" gives ("1", "2"), and a single part "a:1" gives ("1", "1").
                FreeTransportDay(freeTDays.first().substringAfter(":"),freeTDays.last().substringAfter(":"))
            }.toList())
        } else {
            emit(emptyList())
        }
    }.flowOn(ioDispatcher)

    /**
     * Returns the "/"-separated, trimmed company list, or null when there is none. Only a
     * successful non-empty parse is stored in the field, so failures are tried again on the next
     * call.
     */
    suspend fun availableCompanies(): List<String>? {
        // A stored empty list is reported as null, so callers never receive an empty list from
        // this method.
        if (availableCompanies != null) return if (availableCompanies!!.isEmpty()) null else availableCompanies
        // A missing row or bad Base64 is logged and returns null straight from the catch.
        val availableCompaniesList = try {
            getLobAttris(AVAILABLE_COMPANIES).first()?.blobValue.let {
                String(Base64.decode(it, Base64.DEFAULT))
            }
        } catch (e: Exception) {
            logRepository.recordErrorMessage("Error wrong mmm parameter $AVAILABLE_COMPANIES", "mmm")
            return null
        }

        // An empty decoded blob returns null before the field is set.
        if (availableCompaniesList.isEmpty()) return null
        availableCompanies = availableCompaniesList.split("/").map { it.trim() }
        return if (availableCompanies!!.isEmpty()) null else availableCompanies
    }

    /**
     * Emits Left with the groups on success and Right with an ErrorName on failure. The blob is
     * parsed and translated only while ticketGroupsDict is empty; later collections emit the
     * cached list directly.
     */
    fun ticketsGroupsDictFlow(): Flow<Either<List<TicketGroup>, ErrorName>> = flow {
        if (ticketGroupsDict.isEmpty()) {
            // Receives the outer collector as well as returning the blob text.
            val blobTicketsGroup = readTicketsGroupsBlob(this)

            // An empty blob emits a single Right and ends the flow, so the final Left is not sent.
            if (blobTicketsGroup.isEmpty()) {
                emit(Either.Right<List<TicketGroup>, ErrorName>(ErrorName(error = Throwable("blobTicketsGroup is empty"))))
                return@flow
            }

            // Groups are separated by "/" and fields by ";". Example: "groupName: Day;index:
            // 2;contractType: A, B" gives the name "Day", index 2 and contract types ["A", "B"].
            val groups = blobTicketsGroup
                .trim()
                .split("/")
                .map {
                    val fields = it.trim().split(";")
                    val groupName = fields.extractField("groupName")
                    val contractType = fields.extractFields("contractType")
                    val contractClass = fields.extractFields("contractClass")
                    // toInt throws for a non-numeric index, and that exception is not caught
                    // inside this mapping.
                    val index = fields.extractField("index")?.toInt()
                    val icon = fields.extractField("icon")
                    val desc = fields.extractField("description")
                    val category = fields.extractField("category")

                    TicketGroup(
                        groupName = groupName,
                        contractType = contractType,
                        contractClass = contractClass,
                        index = index,
                        icon = icon,
                        description = desc,
                        category = category
                    )
                }

            // Translate the group names with the "LaTransl" dictionary
            dictionaryRepository.dictionaryNullable(listOf("LaTransl"))
                .onEach { dictList ->
                    ticketGroupsDict = groups.map { group ->
                        group.copy(
                            translatedName = findInDictValues(group.groupName.orEmpty(), dictList.orEmpty().filterNotNull())
                        )
                    }
                }
                .retryWhen { cause, attempt -> retryTicketsGroupsDict(cause, attempt) }
                .catch { emitTicketsGroupsDictError(it, this@flow) }
                .onCompletion { cause ->
                    if (cause != null) {
                        // Runs only when the dictionary flow ends with an exception that the catch
                        // step did not handle; that exception is then sent to this flow's
                        // collector as a Right.
                        this@flow.emit(Either.Right<List<TicketGroup>, ErrorName>(ErrorName(error = cause)))
                    }
                }
                .collect()
        }

        // Reached after the dictionary flow finishes. If no dictionary emission arrived, the cache
        // is still empty and the Left carries an empty list.
        emit(Either.Left<List<TicketGroup>, ErrorName>(ticketGroupsDict.toList()))
    }.flowOn(ioDispatcher)

    fun getTicketZoneValidityTime(): Int = ticketZoneValidityTime

    /**
     * Uses the CICOTimeOutLength parameter, or 720 when it is absent; getParamInt already runs on
     * ioDispatcher.
     */
    fun getTicketCICOLength(): Flow<Int> =
        getParamInt(CICO_TIME_OUT_LENGTH, ticketCICOTimeOutLength)
            .flowOn(ioDispatcher)

    fun getStopsNearestRadiusMeters(): Int = stopsNearestRadiusMeters

    /**
     * Emits the "MobileAp" client ids of the account. A 404 emits null, and any other failure is
     * logged and thrown.
     */
    fun getClientIds(clientAccountId: Int): Flow<List<ClientIdsResponse.Embedded.ClientIdResourceLightV2>?> = flow {
        val clientIdsResponse = spoApiCid.getClientIds(
            clientIdType = "MobileAp",
            clientAccountId = clientAccountId
        )

        val clientIdsResponseBody = clientIdsResponse.body()
        // Requires both success and a non-empty list, so a successful response with no ids goes to
        // the else branch.
        if (clientIdsResponse.isSuccessful && !clientIdsResponseBody?.embedded?.clientIdResourceLightV2List.isNullOrEmpty()) {
            emit(clientIdsResponseBody?.embedded?.clientIdResourceLightV2List)
        } else {
            // Only 404 counts as "no ids". A successful response with an empty list has a code
            // other than 404, so it is logged and thrown.
            if (clientIdsResponse.code() != 404) {
                val e = clientIdsResponse.toThrowable()
                logRepository.recordError(
                    message = String().buildMessage(tag = this@MMMRepository.javaClass.name, method = "getClientIds"),
                    exception = e
                )
                throw e
            } else {
                emit(null)
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Emits the first stored blob row for the code, or null when there is none, and emits again
     * whenever the DAO's flow does.
     */
    fun getLobAttris(lobCode: String): Flow<LobAttris?> =
        @Suppress("UNCHECKED_CAST")
        (lobAttriDao.observeLobAttrsByCode(lobCode) as Flow<List<LobAttris>>).map { it.firstOrNull() }.flowOn(ioDispatcher)


    /**
     * Registers an additional "MobileAp" client id for the account, using the "mmmaddInstance"
     * scope and its own counter. It emits the new instance id from the location header.
     */
    fun additionalInstance(
        pesel: String,
        firstName: String,
        lastName: String,
        clientAccountId: Int,
        clientId: Int?,
        clientAccountType: String
    ): Flow<String> = flow {
        // Blank or missing device id and a missing previous request id both fail the flow before
        // any network call.
        val deviceId =
            idempotenceManager.getDeviceId()?.nonBlank()
                ?: throw RuntimeException("Empty deviceId.")
        // The same scope and counter are used by addAdditionalClientIdApplication, so both methods
        // advance one shared idempotence sequence.
        val idempotence: IdempotenceService =
            idempotenceRepository.getIdempotence(idempotenceScopeNewInstance)
        val requestId: RequestId =
            idempotenceManager.getRequestId(
                idempotence.prevRequestId,
                idempotence.callerId
            )
        val previousRequestId: String =
            idempotence.previousRequestId(idempotenceManager)
                ?: throw RuntimeException("Empty previousRequestId.")
        val operationResourceGid: OperationResourceGid =
            idempotenceManager.getOperationResourceGID(
                registerInstanceResourceCode,
                idempotence.prevOperationSPOGID,
                counterNewInstance,
                ::increaseCounterNewInstance
            )

        // Ten years are added to timeRepository's current date before formatting.
        val maskDate = Calendar.getInstance().apply {
            time = timeRepository.currentDate()
            add(Calendar.YEAR, 10)
        }.time.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ").format(it)
        }

        // An "Anonym" account sends no client company; any other account type sends the given
        // name, id number and clientId.
        val clientCompany = when (clientAccountType) {
            "Anonym" -> null
            else -> AdditionalInstanceRequestV2.ClientCompany(
                clientId,
                "Applican",
                "1",
                idNumber = pesel,
                firstName = firstName,
                surName = lastName
            )
        }

        // firebaseInstallationId is read here and may still be null if the installation-id task
        // has not completed.
        val newInstanceResponse =
            spoApiCac.additionalClientIdApplicationsV2(
                clientDevFnctnlRlUUID = deviceId,
                requestId = requestId.format(),
                prevRequestId = previousRequestId,
                additionalInstanceRequest = AdditionalInstanceRequestV2(
                    "",
                    registerDate(),
                    "NewIdent",
                    null,
                    timeRepository.currentOffsetDateTime().toString(),
                    "Active",
                    "NewIdent",
                    "1",
                    bluetoothManager.getProperty("cac_api.device_type")!!,
                    "MPA",
                    OperationResourceGID(
                        operationResourceGid.operationSpoGid,
                        operationResourceGid.prevOperationSpoGid
                    ),
                    clientCompany,
                    AdditionalInstanceRequestV2.SPOClientAccountApp(
                        clientAccountId,
                        AdditionalInstanceRequestV2.ClientId(
                            clientCurStat = "Register",
                            clientIdType = "MobileAp",
                            clientIdDomainCode = 0,
                            maskDate = maskDate,
                            setOfServiceRestriction = AdditionalInstanceRequestV2.SetOfServiceRestriction(emptyList()),
                            deviceName = getDeviceName(),
                            deviceOs = getDeviceOs(),
                            deviceOsVer = getDeviceOsVer(),
                            firebaseInstallationId = getFirebaseInstallationId().value
                        ),
                        clientAccountType
                    )
                )
            )

        // Unlike register, the idempotence info is saved only after the response has been
        // received.
        idempotenceRepository.saveIdempotenceInfo(
            idempotence,
            requestId,
            operationResourceGid.operationSpoGid
        )

        // On failure the response's own throwable is logged and thrown.
        if (
            !newInstanceResponse.isSuccessful
        ) {
            val e = newInstanceResponse.toThrowable()
            logRepository.recordError(
                message = String().buildMessage(tag = this@MMMRepository.javaClass.name, method = "additionalInstance"),
                exception = e
            )
            throw e
        }

        // A successful response without a usable location header fails without logging.
        val instanceId = newInstanceResponse.headers()[headerInstanceName]?.substringAfterLast("/")

        if (instanceId.isNullOrEmpty()) {
            throw Exception("Warning fetch application additional instance from api. Identifier is empty.")
        } else {
            emit(instanceId)
        }
    }.flowOn(ioDispatcher)

    /**
     * Registers an EMV card as an additional client id of the account. The mask date and token
     * come from the first card token, and client details are looked up when the account is not
     * anonymous.
     */
    fun addAdditionalClientIdApplication(clientAccountId: Int, emvCardDataByReg: EmvCardDataByRegIdResponse?): Flow<String> = flow {
        val deviceId =
            idempotenceManager.getDeviceId()?.nonBlank()
                ?: throw EmptyDeviceIdException()
        val idempotence: IdempotenceService =
            idempotenceRepository.getIdempotence(idempotenceScopeNewInstance)
        val requestId: RequestId =
            idempotenceManager.getRequestId(
                idempotence.prevRequestId,
                idempotence.callerId
            )
        val previousRequestId: String =
            idempotence.previousRequestId(idempotenceManager)
                ?: throw EmptyPreviousRequestIdException()
        val operationResourceGid: OperationResourceGid =
            idempotenceManager.getOperationResourceGID(
                registerInstanceResourceCode,
                idempotence.prevOperationSPOGID,
                counterNewInstance,
                ::increaseCounterNewInstance
            )

        // The first token's validTo is followed by 'Z'; with no tokens object the result is just
        // "Z". An empty token list makes first() throw.
        val maskDate = buildString {
            append(emvCardDataByReg?.tokens?.first()?.validTo ?: "")
            append('Z')
        }

        // Account lookup used only to check for an anonymous account; if the lookup fails, the
        // client is treated as non-anonymous.
        val clientAccountLight = spoApiCac.findClientAccountById(clientAccountId.toString())

        // A null client company is sent only when the lookup succeeded and the type is "Anonym".
        val clientCompany =
            if (clientAccountLight.isSuccessful && clientAccountLight.body()?.clientAccountType == "Anonym") {
                null
            } else {
                // Takes the first active client of the account; an empty list makes first() throw,
                // while a null body gives a null client and the defaults below.
                val client = spoApiCli.getClientsV2(
                    true,
                    clientAccountId = clientAccountId.toString(),
                    clientStatus = "Active"
                ).body()?.embedded?.spoClientList?.first()
                val clientIdNumber = client?.idNumber
                // Uses the last data entry with no dataValidTo, taken as the current one, and
                // falls back to empty strings.
                val clientFirstName =
                    client?.clientData?.lastOrNull { it?.dataValidTo == null }?.firstName ?: ""
                val clientSurName =
                    client?.clientData?.lastOrNull { it?.dataValidTo == null }?.surName ?: ""
                AdditionalInstanceRequestV2.ClientCompany(
                    client?.clientId ?: 0,
                    "Applican",
                    "1",
                    idNumber = clientIdNumber,
                    firstName = clientFirstName,
                    surName = clientSurName
                )
            }

        // The validity start sent here is midnight of today in timeRepository.zoneId, and the
        // device id takes the place of the fixed "1" that additionalInstance sends.
        val newInstanceResponse =
            spoApiCac.additionalClientIdApplicationsV2(
                clientDevFnctnlRlUUID = deviceId,
                requestId = requestId.format(),
                prevRequestId = previousRequestId,
                additionalInstanceRequest = AdditionalInstanceRequestV2(
                    "",
                    registerDate(),
                    "NewIdent",
                    null,
                    timeRepository.currentOffsetDateTime().toLocalDateTime().toLocalDate()
                        .atStartOfDay(timeRepository.zoneId).toOffsetDateTime().toString(),
                    "Active",
                    "NewIdent",
                    deviceId,
                    bluetoothManager.getProperty("cac_api.device_type")!!,
                    "MPA",
                    OperationResourceGID(
                        operationResourceGid.operationSpoGid,
                        operationResourceGid.prevOperationSpoGid
                    ),
                    clientCompany,
                    AdditionalInstanceRequestV2.SPOClientAccountApp(
                        clientAccountId,
                        AdditionalInstanceRequestV2.ClientId(
                            clientCurStat = "Active",
                            clientIdType = "EMVCard",
                            clientIdDomainCode = 113,
                            maskCln = emvCardDataByReg?.maskCln,
                            maskDate = maskDate,
                            setOfServiceRestriction = AdditionalInstanceRequestV2.SetOfServiceRestriction(emptyList()),
                            emvCardTokens = listOf(
                                AdditionalInstanceRequestV2.EMVCardToken(
                                    "Card",
                                    emvCardDataByReg?.tokens?.first()?.token
                                )
                            )
                        ),
                        "Personal"
                    )
                )
            )

        // Saved after the call returns, as in additionalInstance.
        idempotenceRepository.saveIdempotenceInfo(
            idempotence,
            requestId,
            operationResourceGid.operationSpoGid
        )

        // The failure is logged with the request id attached, and the caller gets a generic
        // exception.
        if (
            !newInstanceResponse.isSuccessful
        ) {
            val e = newInstanceResponse.toThrowable()
            // The log message reuses the method label "additionalInstance".
            logRepository.recordException(
                   exception = e,
                   message = String().buildMessage(tag = this@MMMRepository::class.java.simpleName, method = "additionalInstance"),
                   params = mapOf(
                       "requestId" to requestId.format()
                   )
            )
            throw Exception("Additional app instance error.")
        }

        // Same id extraction as the other registrations: the text after the last "/" of the
        // location header.
        val instanceId = newInstanceResponse.headers()[headerInstanceName]?.substringAfterLast("/")

        if (instanceId.isNullOrEmpty()) {
            throw Exception("Warning fetch application additional instance from api. Identifier is empty.")
        } else {
            emit(instanceId)
        }
    }.flowOn(ioDispatcher)

    /**
     * Looks only at the first dictionary response and the first value list in it. It returns the
     * description of the first element whose code equals key, or null if none matches.
     */
    internal fun findInDictValues(key: String?, dictList: List<DictionaryResponse>): String? {
        val dict =
            dictList.firstOrNull()?.embedded?.spoDictionaryValueList?.firstOrNull()?.spoElementValues?.firstOrNull { it?.elementCode == key }
        return dict?.langElementDescr
    }
}
