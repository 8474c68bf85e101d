package pl.fenteto.module.network.repository

import app.instance.UserManager
import app.logarchive.LogManager
import app.logarchive.TimeRepository
import app.model.ticket.CheckType
import app.userstore.UserAccountProtoStore
import app.validation.ValidationEvent
import app.validation.ValidationEventSource
import idempotence.format
import idempotence.previousRequestId
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import pl.fenteto.module.network.models.SetOfValidationResult
import pl.fenteto.module.network.models.TripOfPassengerValidationData
import pl.fenteto.module.network.models.validation.ValidProduct
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.SetOfValidationsRequestV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.SpoApiVal
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.ValidationsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.RidesResponse
import retrofit2.HttpException

/**
 * Check-in / check-out (CiCo): sends sets of validations to the SPO validation service, reads the
 * passenger's trips and validations back, and keeps the state the screens follow while a trip is
 * being processed: whether a set of validations is being processed, and the validation that still
 * waits for its trip to show up (checked again from the main screen).
 *
 * A write goes under the "VAL" idempotence scope; its operation counter is written back through
 * [increaseCounter]. Trip and validation reads are for the signed-in client account; without one,
 * the read flows fail with IllegalStateException.
 */
class CiCoRepository(
    internal val idempotenceManager: IdempotenceManager,
    internal val idempotenceRepository: IdempotenceRepository,
    internal val userAccountRepository: UserAccountRepository,
    val userManager: UserManager,
    internal val mmmRepository: MMMRepository,
    internal val timeRepository: TimeRepository,
    internal val logRepository: LogManager,
    internal val walletRepository: WalletRepository,
    internal val ciCoDao: ValidationEventSource,
    internal val spoApiVal: SpoApiVal,
    internal val userAccountProtoStore: UserAccountProtoStore,
) {
    /** Trip change notices: a check-out marks the passenger's trips as changed. */
    internal val busManager = TripEventBus()

    /** Sequence value handed to getOperationResourceGID for the next write; see [increaseCounter]. */
    private var counter = 0

    private val _processingTrip = MutableStateFlow(false)

    /** True while a set of validations is sent and its trip is not yet among the active tickets. */
    @get:JvmName("processingTripState")
    val processingTrip: StateFlow<Boolean> = _processingTrip.asStateFlow()

    /** A QR code can be scanned for a new check-in only while no trip is being processed. */
    val qrScanButtonIsEnabled: Flow<Boolean> = processingTrip.map { processing -> !processing }

    private val _tripOfPassengerValidationData = MutableStateFlow<TripOfPassengerValidationData?>(null)

    /** The last trip list read, with the query it answered and when; see [getTripOfPassenger]. */
    private var tripCache: Triple<String, Long, List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>>? = null

    /** The multitrip validations read last, and when; see [getValidationMultitripTickets]. */
    private var multitripCache: Pair<Long, List<ValidationsResponse.Embedded.SPOValidationV2GET>>? = null

    fun getProcessingTrip(): StateFlow<Boolean> = processingTrip

    /** Marks whether a set of validations is being processed (false once its trip is active). */
    fun startProcessingSetOfValidations(processing: Boolean) {
        _processingTrip.value = processing
    }

    /** True when no set of validations is waiting for its trip. */
    fun tripValidationCompleted(): Boolean = !_processingTrip.value

    /** Writes back the operation counter that getOperationResourceGID moved on. */
    fun increaseCounter(value: Int) {
        counter = value
    }

    /** The validation that still waits for its trip, or null. */
    fun getTripOfPassengerValidationData(): Flow<TripOfPassengerValidationData?> = _tripOfPassengerValidationData

    fun clearTripOfPassengerValidationData() {
        _tripOfPassengerValidationData.value = null
    }

    /** Forgets everything kept for the signed-in account (on logout). */
    fun clearDb() {
        _tripOfPassengerValidationData.value = null
        _processingTrip.value = false
        tripCache = null
        multitripCache = null
        counter = 0
    }

    /** Minutes before the end of a trip with the company businessId to remind the passenger. */
    fun getCicoTripReminderTime(businessId: String): Flow<Int?> = mmmRepository.getCicoTripCloseReminder(businessId)

    /**
     * The scheduled time of the ride at stopPoint, today, as the validations carry stopTariffTime
     * (ISO date-time); the arrival time is used, or the departure time when there is none. Null
     * when the stop point has neither.
     */
    fun stopTariffTime(stopPoint: RidesResponse.MelreRixResources?): String? {
        val point = stopPoint ?: return null
        val hours = point.hoursOfArrival ?: point.hoursOfDeparture ?: return null
        val minutes = (if (point.hoursOfArrival != null) point.minutesOfArrival else point.minutesOfDeparture) ?: 0
        val today: LocalDate = timeRepository.currentOffsetDateTime().toLocalDate()
        // Hours past midnight (a ride that runs on after 24:00) roll over to the next day.
        val time = today.atTime(LocalTime.MIDNIGHT).plusHours(hours.toLong()).plusMinutes(minutes.toLong())
        return timeRepository.formatIsoDateTime(
            OffsetDateTime.of(time, TimeRepository.warsawOffsetAt(time))
        )
    }

    private fun requireClientAccountId(): Int =
        userManager.getClientAccountId() ?: throw IllegalStateException("No client account")

    /**
     * The passenger's trips that start from the filter onwards (a "ge=<ISO date-time>" filter),
     * sold through the channel (e.g. "MobileAP"). The callers name the start filter filter,
     * start_time, startTime or pass_TripId_ge and the channel source or channel; either name works.
     * With pageable every page is read, otherwise the first. onlyActive keeps the trips that are not
     * closed or cancelled. A list read less than 30 s before for the same query is reused unless
     * forceRefresh is set. The trips always come with their validations and costs, so withDetails
     * asks for nothing more. A failed call ends the flow with HttpException.
     */
    fun getTripOfPassenger(
        filter: String? = null,
        start_time: String? = null,
        startTime: String? = null,
        pass_TripId_ge: String? = null,
        source: String? = null,
        channel: String? = null,
        withDetails: Boolean = true,
        pageable: Boolean = false,
        onlyActive: Boolean = false,
        forceRefresh: Boolean = false,
    ): Flow<List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>> = flow {
        val clientAccountId = requireClientAccountId()
        val startFrom = filter ?: start_time ?: startTime ?: pass_TripId_ge
        val saleChannel = source ?: channel
        val query = "$clientAccountId|$startFrom|$saleChannel|$pageable"
        val now = System.currentTimeMillis()
        val cached = tripCache
        val trips = if (!forceRefresh && cached != null && cached.first == query && now - cached.second < CACHE_TIME_MS) {
            cached.third
        } else {
            val all = mutableListOf<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>()
            var page = 0
            do {
                val response = spoApiVal.getTripOfPassengerV1(
                    pageNumber = page,
                    clientAccountId = clientAccountId,
                    startDateTimeFrom = startFrom,
                    saleChannel = saleChannel
                )
                if (!response.isSuccessful) throw HttpException(response)
                val body = response.body()
                body?.embedded?.sPOTripOfPassengerGETList?.filterNotNullTo(all)
                page++
                val totalPages = body?.page?.totalPages ?: 1
            } while (pageable && page < totalPages)
            tripCache = Triple(query, now, all.toList())
            all.toList()
        }
        emit(if (onlyActive) trips.filter { isActiveTrip(it) } else trips)
    }

    private fun isActiveTrip(trip: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET): Boolean =
        trip.closingDateTime == null && !"Canceled".equals(trip.tripStatus, ignoreCase = true)

    /**
     * One page of the passenger's validations between the two event-date filters ("ge=..." and
     * "le=..."), of validationType when given. Null when the body is empty; a failed call ends the
     * flow with HttpException.
     */
    fun getValidations(
        fromEventDate: String?,
        toEventDate: String?,
        validationType: String?,
        pageNumber: Int? = null,
    ): Flow<ValidationsResponse?> = flow {
        val response = spoApiVal.getValidations(
            pageNumber = pageNumber,
            clientAccountId = requireClientAccountId(),
            fromEventDate = fromEventDate,
            toEventDate = toEventDate,
            validationType = validationType
        )
        if (!response.isSuccessful) throw HttpException(response)
        emit(response.body())
    }

    /**
     * The passenger's multitrip check-ins (validations of CheckType.CI_MULTITRIP) since the start
     * of the previous day, newest first. onlyUnused keeps those not yet checked out. A list read
     * less than 30 s before is reused unless refresh is set.
     */
    fun getValidationMultitripTickets(
        refresh: Boolean = false,
        onlyUnused: Boolean = false,
    ): Flow<List<ValidationsResponse.Embedded.SPOValidationV2GET>?> = flow {
        val now = System.currentTimeMillis()
        val cached = multitripCache
        val validations = if (!refresh && cached != null && now - cached.first < CACHE_TIME_MS) {
            cached.second
        } else {
            val from = timeRepository.formatIsoDateTime(
                timeRepository.startOfDay(timeRepository.currentOffsetDateTime().minusDays(1))
            )
            val response = getValidations("ge=$from", null, CheckType.CI_MULTITRIP.label).first()
            val list = response?._embedded?.sPOValidationV2GETList.orEmpty().filterNotNull()
                .sortedByDescending { it.validationId ?: -1 }
            multitripCache = Pair(now, list)
            list
        }
        emit(if (onlyUnused) validations.filter { (it.checkoutCount ?: 0) == 0 } else validations)
    }

    /** The newest multitrip check-in of the ticket productId (the contract it validated), or null. */
    fun getValidationMultitripTickets(productId: Int): Flow<ValidationsResponse.Embedded.SPOValidationV2GET?> =
        getValidationMultitripTickets(refresh = true).map { list ->
            list?.firstOrNull { it.contractForValidation?.contractId == productId }
        }

    /**
     * Checks again the validation that waited for its trip: emits true when the passenger's newest
     * validation shows up in a trip (its dates are then copied to cico and the balance refreshed),
     * false when it does not within the configured attempts (onAttemptsExceeded is called then).
     */
    fun checkTripOfPassenger(
        clientAccountId: Int,
        cico: ValidationEvent,
        paymentType: String?,
        onAttemptsExceeded: (() -> Unit)?,
    ): Flow<Boolean> = flow {
        val attempts = mmmRepository.getParamInt("CicoRefreshTime", 5).firstOrNull() ?: 5
        val delayMs = (mmmRepository.getParamInt("CicoRefreshInterval", 6).firstOrNull() ?: 6) * 1000L
        val from = timeRepository.formatIsoDateTime(
            timeRepository.startOfDay(timeRepository.currentOffsetDateTime().minusDays(1))
        )
        val checkValidationDone = CheckValidationDoneCollector(this, this@CiCoRepository, attempts, delayMs, onAttemptsExceeded)
        getValidations("ge=$from", null, null).collect { checkValidationDone(it) }
    }.map { trip ->
        if (trip != null) {
            cico.sequenceType = trip.sequenceType
            cico.tripStartDateTime = trip.startDateTime
            cico.tripEndDateTime = trip.endDateTime
            updateBalance(clientAccountId, paymentType)
            true
        } else {
            false
        }
    }

    /** The trip of trips that holds lastValidation, or null. */
    internal fun checkIsValidationInTrip(
        lastValidation: ValidationsResponse.Embedded.SPOValidationV2GET,
        trips: List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>,
    ): TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET? =
        trips.firstOrNull { trip ->
            trip.validations.orEmpty().any { it?.validationId != null && it.validationId == lastValidation.validationId }
        }

    /**
     * The trip that a validation at eventDate made (a check-in starts it at eventDateCI; a
     * check-out ends the trip begun at eventDateCI, at eventDate), or null.
     */
    internal fun lookingForTripExists(
        isCI: Boolean,
        eventDateCI: String?,
        eventDate: String?,
        trips: List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>,
    ): TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET? =
        trips.firstOrNull { trip ->
            val started = eventDateCI != null && sameInstant(trip.startDateTime, eventDateCI)
            if (isCI) started else started && sameInstant(trip.endDateTime, eventDate)
        }

    private fun sameInstant(first: String?, second: String?): Boolean {
        if (first == null || second == null) return false
        return runCatching { OffsetDateTime.parse(first).isEqual(OffsetDateTime.parse(second)) }
            .getOrDefault(first == second)
    }

    /** Reads the e-wallet balance again after a trip paid from it. */
    internal suspend fun updateBalance(clientAccountId: Int, paymentType: String?) {
        if (paymentType == null || paymentType == PAYMENT_E_PURSE) {
            walletRepository.getWalletBalanceAmount(clientAccountId, cacheTimeMs = 0)
                .catch { logRepository.logError("updateBalance", it) }
                .firstOrNull()
        }
    }

    /**
     * The trip of a validation that was accepted is not among the passenger's trips yet: the
     * validation is kept (in the database and as the one to check again), and the trip counts as
     * being processed until it shows up.
     */
    internal suspend fun decisionTripOfPassenger(
        clientAccountId: Int,
        companyId: Int?,
        tripStatus: String?,
        eventDate: String?,
        cico: ValidationEvent,
        eventDateCI: String?,
        isCI: Boolean,
        paymentType: String?,
    ) {
        logRepository.logInfo(
            "Trip not found yet (company $companyId, status $tripStatus, check-in $eventDateCI, event $eventDate, isCI $isCI)",
            "cico"
        )
        ciCoDao.insertEvent(cico)
        _tripOfPassengerValidationData.value =
            TripOfPassengerValidationData(clientAccountId, cico, paymentType ?: PAYMENT_E_PURSE)
        _processingTrip.value = true
    }

    /**
     * Check-in or check-out in a vehicle or at a stop (the trip screen): sends the validation and
     * then looks for its trip. Emits DONE when the trip is there, GO_TO_HOME when it is not yet and
     * the validation waits to be checked again from the main screen.
     */
    fun setOfValidations(
        clientAccountId: Int?,
        stopLon: Double,
        stopLat: Double,
        stopId: Int?,
        stopName: String?,
        lineType: Int?,
        lineTypeCode: String?,
        lineId: Int?,
        lineCode: String?,
        routeDesc: String?,
        vehicleType: String?,
        valCompanyId: Int,
        checkType: CheckType,
        rideCode: String?,
        vehicleCode: String?,
        valOperatorId: Int?,
        lastStop: List<Pair<String, String>>,
        stopTariffTime: String?,
        rideId: Int?,
        paymentType: String?,
        tproFileCode: String?,
        communicationCode: String?,
        valForStop: Int?,
        drCode: String?,
        isCICO: Boolean,
    ): Flow<SetOfValidationResult> = flow {
        val accountId = clientAccountId ?: requireClientAccountId()
        val eventDate = timeRepository.formatIsoDateTime(timeRepository.currentOffsetDateTime())
        val validation = validation(
            accountId = accountId,
            checkType = checkType,
            eventDate = eventDate,
            transportMeanCode = vehicleType ?: lineTypeCode ?: "",
            stopDescription = stopName ?: routeDesc,
            longitude = stopLon,
            latitude = stopLat,
            stopId = stopId,
            lineId = lineId,
            lineCode = lineCode,
            valCompanyId = valCompanyId,
            rideCode = rideCode,
            vehicleCode = vehicleCode,
            valOperatorId = valOperatorId,
            valForStop = valForStop,
            additionalParameters = lastStop.map { SetOfValidationsRequestV2.Validation.AdditionalParameters(it.second, it.first) } +
                listOfNotNull(drCode?.let { SetOfValidationsRequestV2.Validation.AdditionalParameters(it, "drCode") }),
            stopTariffTime = stopTariffTime,
            rideId = rideId,
            paymentType = paymentType,
            tProfileCode = tproFileCode,
            stopCode = communicationCode,
        )
        send(checkType, validation)
        val isCI = checkType.label.startsWith("CIn")
        val cico = validationEvent(validation, checkType, stopType = null, lineType = lineType)
        if (!isCICO) {
            emit(SetOfValidationResult.DONE)
            return@flow
        }
        _tripOfPassengerValidationData.value = null
        val from = timeRepository.formatIsoDateTime(
            timeRepository.startOfDay(timeRepository.currentOffsetDateTime().minusDays(1))
        )
        getTripOfPassenger(filter = "ge=$from", source = SALE_CHANNEL, forceRefresh = true)
            .onEach { trips ->
                tripOfPassengerCollect(trips, accountId, valCompanyId, null, eventDate, cico, eventDate, isCI, paymentType)
            }
            .catch {
                tripOfPassengerError(this, it, accountId, valCompanyId, null, eventDate, cico, eventDate, isCI, paymentType)
            }
            .collect()
        emit(if (_tripOfPassengerValidationData.value != null) SetOfValidationResult.GO_TO_HOME else SetOfValidationResult.DONE)
    }

    /**
     * Check-out of a rail trip without a stop (or another check of one earlier validation): sends
     * the validation with the given operation counter. Emits Unit once it is accepted.
     */
    fun setOfValidations(
        clientAccountId: Int,
        longitude: Double,
        latitude: Double,
        stopId: Int?,
        stopDescription: String?,
        stopType: Int?,
        platformId: Int?,
        lineId: Int?,
        lineCode: String?,
        commercialLineId: Int?,
        deviceUUID: String?,
        operatorID: Int,
        checkType: CheckType,
        operationCounter: Int?,
        ticketPaymentMethod: String?,
        transportMeanCode: String?,
    ): Flow<Unit> = flow {
        val validation = validation(
            accountId = clientAccountId,
            checkType = checkType,
            eventDate = timeRepository.formatIsoDateTime(timeRepository.currentOffsetDateTime()),
            transportMeanCode = transportMeanCode ?: "",
            stopDescription = stopDescription,
            longitude = longitude,
            latitude = latitude,
            stopId = stopId,
            lineId = commercialLineId ?: lineId,
            lineCode = lineCode,
            valCompanyId = operatorID,
            additionalParameters = listOfNotNull(
                platformId?.let { SetOfValidationsRequestV2.Validation.AdditionalParameters(it.toString(), "platform") },
                deviceUUID?.let { SetOfValidationsRequestV2.Validation.AdditionalParameters(it, "deviceId") },
            ),
            paymentType = ticketPaymentMethod,
            operationCounter = operationCounter,
        )
        send(checkType, validation)
        val cico = validationEvent(validation, checkType, stopType = stopType, lineType = null)
        ciCoDao.insertEvent(cico)
        emit(Unit)
    }

    /**
     * Check-in with a ticket other than the e-wallet (e.g. a multitrip ticket): sends setOfCount
     * validations of the ticket contract. Emits Unit once they are accepted.
     */
    fun setOfValidations(
        setOfCount: Int,
        userLat: Double,
        userLong: Double,
        stopId: Int?,
        stopName: String?,
        lineName: String?,
        lineKind: String?,
        lineCode: String?,
        lineDirection: String?,
        lineDescription: String?,
        prCompanyID: Int,
        checkType: CheckType,
        ticketType: String?,
        transportMeanCode: String?,
        vehicleCode: String?,
        valOperatorId: Int?,
        additionalParams: List<Pair<String, String>>?,
        zoneTo: String?,
        rideId: Int?,
        ticketGuid: String?,
        deviceType: String?,
        caid: String?,
        stopCode: String?,
        verifiedProduct: ValidProduct?,
        agreementUuid: String?,
        vehicleCodeAncillary: String?,
        vehiKind: String?,
        lineConcessionId: String?,
        setOfValidationsRequestV2Validation: SetOfValidationsRequestV2.Validation.ContractForValidation?,
    ): Flow<Unit> = flow {
        val accountId = requireClientAccountId()
        val eventDate = timeRepository.formatIsoDateTime(timeRepository.currentOffsetDateTime())
        val validations = List(setOfCount.coerceAtLeast(1)) { index ->
            validation(
                accountId = accountId,
                checkType = checkType,
                eventDate = eventDate,
                transportMeanCode = transportMeanCode ?: lineConcessionId ?: "",
                stopDescription = stopName ?: lineDescription,
                longitude = userLong,
                latitude = userLat,
                stopId = stopId,
                lineId = null,
                lineCode = lineCode,
                valCompanyId = prCompanyID,
                vehicleCode = vehicleCode ?: vehicleCodeAncillary,
                valOperatorId = valOperatorId,
                additionalParameters = additionalParams.orEmpty()
                    .map { SetOfValidationsRequestV2.Validation.AdditionalParameters(it.second, it.first) },
                stopTariffTime = zoneTo,
                rideId = rideId,
                paymentType = deviceType,
                stopCode = stopCode,
                validatedProduct = verifiedProduct?.let {
                    SetOfValidationsRequestV2.Validation.ValidatedProduct(
                        it.codedPGID, it.pgid, it.productDefinitionId, it.productDescription, it.salePrice
                    )
                },
                contractForValidation = setOfValidationsRequestV2Validation,
                isMainValidation = index == 0,
            )
        }
        send(checkType, *validations.toTypedArray())
        multitripCache = null
        emit(Unit)
    }

    private suspend fun validation(
        accountId: Int,
        checkType: CheckType,
        eventDate: String,
        transportMeanCode: String,
        stopDescription: String?,
        longitude: Double,
        latitude: Double,
        stopId: Int?,
        lineId: Int?,
        lineCode: String?,
        valCompanyId: Int,
        rideCode: String? = null,
        vehicleCode: String? = null,
        valOperatorId: Int? = null,
        valForStop: Int? = null,
        additionalParameters: List<SetOfValidationsRequestV2.Validation.AdditionalParameters>? = null,
        stopTariffTime: String? = null,
        rideId: Int? = null,
        paymentType: String?,
        tProfileCode: String? = null,
        stopCode: String? = null,
        validatedProduct: SetOfValidationsRequestV2.Validation.ValidatedProduct? = null,
        contractForValidation: SetOfValidationsRequestV2.Validation.ContractForValidation? = null,
        operationCounter: Int? = null,
        isMainValidation: Boolean = true,
    ): SetOfValidationsRequestV2.Validation {
        val deviceId = idempotenceManager.getDeviceId()
        return SetOfValidationsRequestV2.Validation(
            transportMeanCode = transportMeanCode,
            deviceForValidation = SetOfValidationsRequestV2.Validation.DeviceForValidation(
                deviceType = userAccountRepository.getDeviceType(),
                deviceSeries = deviceId.substringAfter('~')
            ),
            mediaType = MEDIA_TYPE,
            stopDescription = stopDescription,
            longitude = longitude,
            latitude = latitude,
            validationStatus = VALIDATION_STATUS,
            stopId = stopId,
            operatorName = null,
            lineId = lineId,
            eventDate = eventDate,
            validationType = checkType.label,
            valCompanyId = valCompanyId,
            isMainValidation = isMainValidation,
            lineCode = lineCode,
            clientIdForValidation = SetOfValidationsRequestV2.Validation.ClientIdForValidation(
                clientIdType = userAccountProtoStore.clientIdTypeFlow.firstOrNull() ?: CLIENT_ID_TYPE,
                clientIdToken = userAccountProtoStore.clientIdTokenFlow.firstOrNull(),
                clientAccountId = accountId,
                clientIdId = userAccountProtoStore.clientIdIdFlow.firstOrNull()?.takeIf { it > 0 }
            ),
            operationCounter = operationCounter ?: counter,
            rideCode = rideCode,
            vehicleCode = vehicleCode,
            valOperatorId = valOperatorId,
            valForStop = valForStop,
            additionalParameters = additionalParameters?.takeIf { it.isNotEmpty() },
            stopTariffTime = stopTariffTime,
            rideId = rideId,
            paymentType = paymentType,
            tProfileCode = tProfileCode,
            stopCode = stopCode,
            validatedProduct = validatedProduct,
            contractForValidation = contractForValidation,
        )
    }

    /** Posts the validations as one set under the "VAL" idempotence scope; HttpException when refused. */
    private suspend fun send(checkType: CheckType, vararg validations: SetOfValidationsRequestV2.Validation) {
        val deviceId = idempotenceManager.getDeviceId()
        val idempotence = idempotenceRepository.getIdempotence(IDEMPOTENCE_SCOPE)
        val requestId = idempotenceManager.getRequestId(idempotence.prevRequestId, idempotence.callerId)
        val previousRequestId = idempotence.previousRequestId(idempotenceManager) ?: ""
        val operationResourceGid = idempotenceManager.getOperationResourceGID(
            RESOURCE_CODE,
            idempotence.prevOperationSPOGID,
            counter,
            CounterIncrementer(this)
        )
        _processingTrip.value = true
        try {
            val response = spoApiVal.setOfValidationsV2(
                deviceId,
                requestId.format(),
                previousRequestId,
                SetOfValidationsRequestV2(checkType.group, validations.toList(), operationResourceGid)
            )
            idempotenceRepository.saveIdempotenceInfo(idempotence, requestId, operationResourceGid.operationSpoGid)
            if (!response.isSuccessful) throw HttpException(response)
        } catch (e: Throwable) {
            _processingTrip.value = false
            throw e
        }
    }

    private fun validationEvent(
        validation: SetOfValidationsRequestV2.Validation,
        checkType: CheckType,
        stopType: Int?,
        lineType: Int?,
    ): ValidationEvent = ValidationEvent(
        checkType.group,
        validation.transportMeanCode,
        validation.deviceForValidation.deviceType,
        validation.mediaType,
        validation.stopDescription,
        validation.longitude,
        validation.latitude,
        stopType,
        validation.validationStatus,
        validation.stopId,
        validation.operatorName,
        validation.lineId,
        null,
        lineType,
        validation.eventDate,
        validation.validationType,
        validation.valCompanyId,
        validation.isMainValidation,
        validation.lineCode,
        validation.clientIdForValidation.clientIdType,
        validation.clientIdForValidation.clientAccountId,
        validation.clientIdForValidation.clientIdId ?: 0,
        validation.operationCounter,
        null,
        validation.tProfileCode,
        validation.stopCode
    )

    /** Stores a validation event; ValidationEventSource writes through a Room suspend call. */
    private suspend fun ValidationEventSource.insertEvent(event: ValidationEvent): Unit =
        suspendCoroutineUninterceptedOrReturn { insert(event, it) }

    companion object {
        private const val CACHE_TIME_MS = 30_000L
        private const val IDEMPOTENCE_SCOPE = "VAL"
        private const val RESOURCE_CODE = "SetOfValidations"
        private const val SALE_CHANNEL = "MobileAP"
        private const val MEDIA_TYPE = "MobileAp"
        private const val CLIENT_ID_TYPE = "MobileAp"
        private const val VALIDATION_STATUS = "Active"
        private const val PAYMENT_E_PURSE = "EPurse"
    }
}

/**
 * Where the trip screens learn that the passenger's trips changed (a check-out closed one).
 */
class TripEventBus {
    private val tripEvents = TripEvents()

    fun getTripEvents(): TripEvents = tripEvents

    /** Whether the trips changed since they were last read. */
    class TripEvents {
        private val _changed = MutableStateFlow(false)
        val changed: StateFlow<Boolean> = _changed.asStateFlow()

        fun setChanged(changed: Boolean) {
            _changed.value = changed
        }
    }
}
