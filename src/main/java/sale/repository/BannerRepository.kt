/*
 * Keeps the ticket banner's state and its countdown text as two eagerly started StateFlows, fed
 * through private MutableSharedFlows. getActiveTickets collects active tickets and trips and
 * passes each result to setOneTicketView. That method takes the first entry of the first non-empty
 * list and hands it to the product-resource or trip-of-passenger builder, which emits a
 * TicketsState and may start a CountDownTimer. All timer paths share the single timer field and
 * cancel the previous timer before storing a new one. Timer callbacks write back to the flows
 * through coroutines launched in applicationScope, and the setup extension resets both flows at
 * startup.
 */
package sale.repository

import app.logarchive.logError
import android.os.CountDownTimer
import android.util.Log
import app.errors.AuthException
import app.transactions2.ActiveTicketsAndTrips
import app.transactions2.SolbeNexData
import app.transactions2.TicketsState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.fenteto.innompa.m2go.R
import java.io.IOException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import android.text.format.DateUtils
import androidx.annotation.VisibleForTesting
import app.dates.DateUtils2
import app.dates.parseDate
import app.events.ErrorUtils
import sale.repository.TicketIconResolver
import app.location.LocationFinder
import app.logarchive.LogManager
import app.logarchive.TimeRepository
import app.resources.StringResources
import app.solbenex.TicketHandlerRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import quamedex.utils.ProductsUtils
import quamedex.utils.TicketUtils
import pl.fenteto.module.network.repository.CiCoRepository
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.TSPRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET
import ticket.TicketStatus
import java.time.Duration
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * applicationScope hosts the two StateFlows and also runs every coroutine launched from timer
 * callbacks, while mainDispatcher is where most timers are created and cancelled.
 */
class BannerRepository(
        val applicationScope: CoroutineScope,
        private val mmmRepository: MMMRepository,
        val ciCoRepository: CiCoRepository,
        private val logRepository: LogManager,
        private val ticketHandlerRepository: TicketHandlerRepository,
        private val ticketUtils: TicketUtils,
        private val productsUtils: ProductsUtils,
        private val locationManager: LocationFinder,
        private val dateUtils: DateUtils2,
        private val tspRepository: TSPRepository,
        private val timeReposiory: TimeRepository,
        private val mainDispatcher: CoroutineDispatcher,
        private val stringResourceProvider: StringResources,
        private val iconRepository: TicketIconResolver
) {

        /**
         * With no replay or buffer, emit suspends until the eager stateIn collector takes the
         * value. eventState reads null until the first emit, and, being a StateFlow, it skips a
         * value equal to the current one.
         */
        private val eventFlow = MutableSharedFlow<TicketsState>()
        val eventState = eventFlow.stateIn(applicationScope, SharingStarted.Eagerly, null)

        /**
         * A null value here means no countdown text is shown; the StateFlow also starts at null.
         */
        private val textFlow = MutableSharedFlow<String?>()
        val textState = textFlow.stateIn(applicationScope, SharingStarted.Eagerly, null)

        /**
         * Holds the most recently started countdown so that the next start, or a tick that decides
         * to stop, can cancel it.
         */
        var timer: CountDownTimer? = null

        /** The banner text's source under the name the multi-ticket view reads it. */
        private val resourceProvider: StringResources get() = stringResourceProvider

        /** Sets the banner state (see emitEvent). */
        suspend fun setState(state: TicketsState) = emitEvent(state)

        /** Sets the banner text; null clears it. */
        suspend fun setTextValue(text: String?) = emitText(text)

        /**
         * Public entry used by setState, by every builder in this class and by timer callbacks;
         * suspends as described for eventFlow.
         */
        suspend fun emitEvent(state: TicketsState) {
                eventFlow.emit(state)
        }

        private suspend fun emitText(text: String?) {
                textFlow.emit(text)
        }

        /**
         * Suspends for as long as the ticket flow keeps emitting, so it returns only when that
         * flow completes or its retries run out.
         */
        suspend fun getActiveTickets() {
                Log.d("TICKET_BANNER", "getActiveTickets")
                // first() takes the single current parameter value, and the elvis fallback covers
                // a null value. With the defaults, 6 becomes a 6000 ms wait between retries.
                val refreshInterval = mmmRepository.getParamInt("CicoRefreshInterval", 6).first() ?: 6
                val refreshIntervalTime = refreshInterval * 1000L
                val refreshTime = mmmRepository.getParamInt("CicoRefreshTime", 5).first() ?: 5
                // With no client account id the method logs and returns before collecting, leaving
                // the banner state as it was.
                val clientAccountId = ciCoRepository.userManager.getClientAccountId()

                clientAccountId ?: run {
                        logRepository.error("SolbeNexComponent.getActiveTickets, clientAccountId is null", null)
                        return
                }

                // transformLatest cancels a setOneTicketView still running when a new result
                // arrives. This matters for ACTIVE trips, whose location collection otherwise
                // keeps running. The result is only passed on after the banner update finishes.
                ticketHandlerRepository.getActiveTicketsAndTrips()
                        .transformLatest { result ->
                                setOneTicketView(result)
                                emit(result)
                        }.retryWhen { _, attempt -> // retry after the refresh interval
                                delay(refreshIntervalTime)
                                // attempt starts at 0, so with CicoRefreshTime 5 attempts 0 to 4
                                // retry and attempt 5 stops. That gives five retries, and the 6 s
                                // delay also runs before the final refusal.
                                attempt < refreshTime
                        }.catch {
                                // Placed after retryWhen, so it sees only the error left once
                                // retries stop; logging it ends the collection.
                                logRepository.error(it.toString(), null)
                        }.collect()
        }

        /**
         * Priority order is product resources, then multitrips, then trips of passenger, then
         * possible transfer trips. Only the first element of the first non-empty list is shown,
         * and the remaining entries are ignored.
         */
        suspend fun setOneTicketView(result: ActiveTicketsAndTrips) {
                Log.d("TICKET_BANNER", "setOneTicketView")
                when {
                        !result.activeProductResource.isNullOrEmpty() -> {
                                result.activeProductResource?.firstOrNull()?.let { setTicketByProductResponse(it) }
                        }
                        !result.activeMultitrip.isNullOrEmpty() -> {
                                // Multitrip entries are ProductResourceV2 values as well, so they
                                // take the same builder as product resources.
                                result.activeMultitrip?.firstOrNull()?.let { setTicketByProductResponse(it) }
                        }
                        !result.activeTripOfPassenger.isNullOrEmpty() -> {
                                result.activeTripOfPassenger?.firstOrNull()?.let { setTicketBySPOTripOfPassengerGET(it) } // set CICO trip
                        }
                        !result.possibleTransferTrip.isNullOrEmpty() -> {
                                val transferTrip = result.possibleTransferTrip?.firstOrNull()

                                transferTrip?.let {
                                        setTicketBySPOTripOfPassengerGET(it)
                                }
                        }
                        else -> {
                                // Nothing is emitted here, so the banner keeps its previous state.
                                logRepository.debug("setOneTicketView unsuported ticket response", null)
                        }
                }
        }

        /**
         * Expects validations sorted by descending id, so find returns the check-out with the
         * highest id not above lastCheckoutId. Example with ids 7 COutVehi at stop A, 6 CInVehi at
         * A, 5 COutVehi at B, 4 CInVehi at C, and lastCheckoutId 8: checkout 7 pairs with check-in
         * 6 at the same stop, so the method recurses with 6. It then picks checkout 5, finds
         * check-in 4 at stop C, and moves on to the timer.
         */
        private suspend fun launchCounterIfNeeded(
                validations: List<SPOTripOfPassengerGET.Validation?>?,
                lastCheckoutId: Int?
        ) {
                lastCheckoutId?:return

                Log.d("TICKET_BANNER", "launchCounterIfNeeded lastCheckoutId: $lastCheckoutId")
                validations ?: return
                // A validation with a null id counts as 0 and passes the bound, but the next line
                // then returns for it.
                val newCheckoutValidation =
                        validations.find { it?.validationType == "COutVehi" && (it.validationId ?: 0) <= lastCheckoutId }
                                ?: return
                val newCheckoutValidationId = newCheckoutValidation.validationId ?: return
                Log.d("TICKET_BANNER", "launchCounterIfNeeded newCheckoutValidationId: $newCheckoutValidationId")
                // Lower end of the downward check-in search: the smallest id, with null ids read
                // as 0. If the start id is already below it, the loop runs zero times.
                val lastValidationId =
                        validations.minByOrNull { it?.validationId ?: 0 }?.validationId
                                ?: 0
                val oldLastCheckoutValidationId = newCheckoutValidationId - 1

                var previousCheckinValidation: SPOTripOfPassengerGET.Validation? = null
                for (i in oldLastCheckoutValidationId downTo lastValidationId) {
                        previousCheckinValidation =
                                validations.find { it?.validationId == i && it.validationType == "CInVehi" }
                        if (previousCheckinValidation != null) {
                                break
                        }
                }

                // When no check-in is found, the comparison is against null, so a check-out with a
                // null stopId also recurses. Each recursion lowers the bound, so the search ends
                // once no check-out remains.
                if (newCheckoutValidation.stopId == previousCheckinValidation?.stopId) {
                        Log.d("TICKET_BANNER", "recurrence launchCounterIfNeeded")
                        launchCounterIfNeeded(validations, oldLastCheckoutValidationId)
                        return
                } else {
                        Log.d("TICKET_BANNER", "stopIds differs")
                }
                // AdditionalBannerTime is in seconds and defaults to 0; with 0, only a check-out
                // stamped at the current second passes the check below.
                val timeFlow = mmmRepository.getParamInt("AdditionalBannerTime", 0).first()
                        ?: 0

                val validationsEventDateString = newCheckoutValidation.eventDate ?: return

                // ZZZZZ parses an offset written with a colon, such as +01:00, or a plain Z.
                val validationsEventDate = OffsetDateTime.parse(validationsEventDateString, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ"))
                // Whole seconds from the check-out until now, taken from TimeRepository rather
                // than the system clock; an event date in the future makes it negative.
                val timeFromLastCheckout = Duration.between(validationsEventDate, timeReposiory.nowOffsetDateTime()).seconds

                if (timeFromLastCheckout > timeFlow) {
                        Log.d("TICKET_BANNER", "timer should not be launched")
                        return
                }


                // Remaining banner time in milliseconds. Example: AdditionalBannerTime 120 and a
                // check-out 45 s ago give (120 − 45) × 1000 = 75000 ms.
                val currentTime = (timeFlow - timeFromLastCheckout) * 1000
                Log.d("TICKET_BANNER", "launching timer, time: $currentTime")

                // CountDownTimer delivers its callbacks through a Handler bound to the creating
                // thread, so it is built, started and cancelled on mainDispatcher.
                withContext(mainDispatcher) {
                        timer?.cancel()
                        // This timer emits no text on each tick; it only clears the banner when
                        // the remaining time runs out.
                        object : CountDownTimer(currentTime, 1000L) {
                                override fun onTick(millisUntilFinished: Long) {
                                }

                                override fun onFinish() {
                                        applicationScope.launch {
                                                clearData()
                                        }
                                }
                        }.start().also { timer = it }
                }
        }

        /**
         * Returns false only while the state is InfoState or ActiveState. Any other state,
         * including the initial null, gives true, and updateTripByLocation and TicketTimer rely on
         * exactly that split.
         */
        suspend fun isTicketLoaded() : Boolean {
          return when(eventState.first()) {
                  is TicketsState.InfoState,
                  is TicketsState.ActiveState -> {
                          false
                  }
                  else -> {
                          true
                  }
          }
        }

        /**
         * Runs from timer onFinish callbacks, when the timer has already finished, so the
         * reference is dropped without calling cancel.
         */
        suspend fun clearData() {
                eventFlow.emit(TicketsState.EmptyState)
                textFlow.emit(null)
                timer = null
        }

        @VisibleForTesting
        suspend fun setTicketByProductResponse(productResource: ProductResourceV2) {
                Log.d("TICKET_BANNER", "setTicketByProductResponse")
                var ticketDescription: String?
                var descriptionArrowVisibility = true
                var offlineMsg: String? = null
                val productId = productResource.productId
                // The multitrip branch shows the stop of the latest multitrip validation; it emits
                // no countdown and starts no timer.
                if (productsUtils.isMultiTripTickets(productResource)) {
                        Log.d("TICKET_BANNER", "setTicketByProductResponse isMultiTripTickets = true")
                        // A missing productId is sent as -1. Errors are logged and turned into an
                        // empty flow, so firstOrNull yields null and the result is treated like an
                        // offline validation.
                        val spoValidationV2GET = ciCoRepository.getValidationMultitripTickets(productId ?: -1)
                                .catch { logRepository.error(it.toString(), null) }
                                .firstOrNull()

                        var stopDescription = spoValidationV2GET?.stopDescription
                        // An empty or missing stop description hides the description and its
                        // arrow; both branches set the same end-of-trip message.
                        if (stopDescription.isNullOrEmpty()) {// offline validation
                                Log.d("TICKET_BANNER", "offline validation")
                                offlineMsg = stringResourceProvider.getString(R.string.ticket_banner_to_end_of_trip)
                                descriptionArrowVisibility = false
                                stopDescription = null
                        }else{
                                Log.d("TICKET_BANNER", "setting solbeNexTvDesc 2")
                                descriptionArrowVisibility = true
                                offlineMsg = stringResourceProvider.getString(R.string.ticket_banner_to_end_of_trip)
                        }
                        ticketDescription = stopDescription
                        val ticketName = productResource.productDescription
                                ?: stringResourceProvider.getString(R.string.ticket_banner_ticket_name_ex)
                        val productIcon = iconRepository.getProductIcon(productResource.productDefinitionId)
                        val activeState = SolbeNexData(
                                ticketName,
                                ticketDescription,
                                productIcon,
                                3,
                                offlineMsg,
                                ticket = productResource,
                                showDescriptionArrow = descriptionArrowVisibility)
                        emitEvent(TicketsState.ActiveState(activeState))
                } else if (productsUtils.isCancelledOrRefunded(productResource)) {// timeTicket
                        Log.d("TICKET_BANNER", "setTicketByProductResponse isTimeTicket = true, productId: $productId")
                        var stopName: String? = null

                        // The rideId parameter is matched ignoring case; without it, no ride is
                        // fetched and stopName stays null.
                        val rideId = productResource.additionalParameters?.firstOrNull { it?.parameterCode.equals("rideId", true) }?.parameterValue
                        rideId?.let {
                                tspRepository.fetchRidesCache(it).first()?.let {
                                        // Compares the ride resource's stopId, as a string, with
                                        // the product's startCode, and takes that resource's
                                        // stopCode.
                                        stopName = it.melreRixResources?.firstOrNull { responseResources -> responseResources.stopId.toString() ==  productResource.productDetails?.startCode}?.stopCode
                                }
                        }
                        stopName.let {
                                if (it.isNullOrEmpty()) {// offline validation
                                        Log.d("TICKET_BANNER", "offline validation 2")
                                        offlineMsg = stringResourceProvider.getString(R.string.ticket_banner_to_end_of_trip)
                                        ticketDescription = null
                                        descriptionArrowVisibility = false
                                }else{
                                        ticketDescription = stopName
                                        Log.d("TICKET_BANNER", "setting solbeNexTvDesc 3")
                                        descriptionArrowVisibility = true
                                        offlineMsg = null
                                }
                        }


                        val ticketName = productResource.productDescription
                                ?: stringResourceProvider.getString(R.string.ticket_banner_ticket_name_ex)
                        val productIcon = iconRepository.getProductIcon(productResource.productDefinitionId)
                        val activeState = SolbeNexData(ticketName,
                                ticketDescription,
                                productIcon,
                                3,
                                offlineMsg,ticket = productResource,
                                showDescriptionArrow = descriptionArrowVisibility
                        )

                        productResource.productDetails?.validTo?.let {
                                dateUtils.parseDate(it, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")?.let { remainingTime ->
                                        val msLeft = remainingTime.time - System.currentTimeMillis()
                                        withContext(mainDispatcher) {
                                                timer?.cancel()
                                                object : CountDownTimer(msLeft, 1000L) {
                                                        override fun onTick(millisUntilFinished: Long) {
                                                                applicationScope.launch {
                                                                        // formatElapsedTime turns whole seconds into M:SS or
                                                                        // H:MM:SS; for example 3725000 ms gives 3725 s and
                                                                        // "1:02:05".
                                                                        emitText(DateUtils.formatElapsedTime(millisUntilFinished / 1000))
                                                                }
                                                        }

                                                        override fun onFinish() {
                                                                applicationScope.launch {
                                                                        clearData()
                                                                }
                                                        }
                                                }.start().also { timer = it }
                                        }
                                }
                        }

                        // The ActiveState is emitted after the timer is started, and it is emitted
                        // even when validTo is missing or does not parse.
                        emitEvent(TicketsState.ActiveState(activeState))
                }else {
                        // Products that are neither multitrip nor cancelled or refunded leave the
                        // state unchanged.
                        Log.d("TICKET_BANNER", "setTicketByProductResponse unknown ticket type, id: $productId")
                }
        }



        suspend fun setTicketBySPOTripOfPassengerGET(tripOfPassengerTicket: SPOTripOfPassengerGET) {
                when (ticketUtils.tripState(tripOfPassengerTicket)) {
                        TicketStatus.AVAILABLE -> {
                                // For an AVAILABLE trip, the InfoState is emitted before the
                                // check-out counter logic, so CounterTimer-style checks see
                                // InfoState at once.
                                emitEvent(TicketsState.InfoState(
                                        SolbeNexData(
                                                null,
                                                null,
                                                R.drawable.ic_trip_infinity,
                                                2
                                        )))
                                Log.d("TICKET_BANNER", "setTicketBySPOTripOfPassengerGET INFO")
                                tripOfPassengerTicket.validations?.sortedByDescending { it?.validationId }
                                        ?.let {
                                                if (it.isEmpty()) {
                                                        Log.d("TICKET_BANNER", "no validations found")
                                                } else {
                                                        // One above the highest id, so the ≤ search in
                                                        // launchCounterIfNeeded can still pick the newest
                                                        // validation; for example, a highest id of 12 gives
                                                        // 13. A null highest id gives null, and the counter
                                                        // is skipped.
                                                        val lastCheckoutId = it.firstOrNull()?.validationId?.plus(1)
                                                        launchCounterIfNeeded(it, lastCheckoutId)
                                                }
                                        } ?: run {
                                        Log.d("TICKET_BANNER", "no validations found")
                                }
                        }

                        TicketStatus.ACTIVE -> {
                                Log.d("TICKET_BANNER", "setTicketBySPOTripOfPassengerGET ACTIVE")
                                var solbeNexTvDesc: String? = null
                                var descriptionArrowVisibility = false
                                // Uses the latest check-in, matched case-insensitively by prefix,
                                // with null ids read as 0. Without one, the description stays null
                                // and the arrow stays hidden.
                                tripOfPassengerTicket.validations?.filter { it?.validationType?.startsWith("CInVehi", true) == true }?.maxByOrNull { it?.validationId ?: 0 }?.let {
                                        Log.d("TICKET_BANNER", "setting solbeNexTvDesc 1")
                                        descriptionArrowVisibility = true
                                        solbeNexTvDesc = it.stopDescription
                                }
                                val tripBannerData = SolbeNexData(
                                        stringResourceProvider.getString(R.string.ticket_banner_ticket_cico),
                                        solbeNexTvDesc,
                                        R.drawable.ic_trip_infinity,
                                        4,
                                        trip = tripOfPassengerTicket,
                                        showDescriptionArrow = descriptionArrowVisibility)
                                emitEvent(TicketsState.ActiveState(tripBannerData))
                                // Suspends while collecting locations, so this call only ends when
                                // getActiveTickets' transformLatest cancels it or the location
                                // flow ends.
                                updateTripByLocation(tripOfPassengerTicket, tripBannerData, 0L)
                        }

                        else -> logRepository.error("Unsuported TripAppStatus", null)
                }
        }

        /**
         * Each non-null location re-emits the same ActiveState while the state is still Info or
         * Active. Because a StateFlow skips equal values, collectors only see it again after
         * another state has come in between.
         */
        private suspend fun updateTripByLocation(
                tripOfPassengerTicket: SPOTripOfPassengerGET,
                tripBannerData: SolbeNexData,
                lastUpdateTime: Long
        ) {
                locationManager.getLastKnownLocation().transformLatest { location ->
                        // refresh the banner only while a ticket is shown
                        if (location != null && !isTicketLoaded() && System.currentTimeMillis() > lastUpdateTime) {
                                emitEvent(TicketsState.ActiveState(tripBannerData))
                                emit(tripOfPassengerTicket)
                        }
                }.catch {
                        // Any location error ends the collection, after which the banner is no
                        // longer refreshed by location.
                        logRepository.debug("SolbeNexComponent getLastKnownLocation error", null)
                }.collect()
        }



    /**
     * Chooses between a summary view, the single-ticket view and a loading state. If any list is
     * non-empty, validation processing is started and the current timer is cancelled.
     */
    private suspend fun processActiveTicketsAndTrips(ticketsAndTrips: ActiveTicketsAndTrips) {
        if (!ticketsAndTrips.activeMultitrip.isNullOrEmpty()
            || !ticketsAndTrips.activeProductResource.isNullOrEmpty()
            || !ticketsAndTrips.activeTripOfPassenger.isNullOrEmpty()
            || !ticketsAndTrips.possibleTransferTrip.isNullOrEmpty()
        ) {
            ciCoRepository.startProcessingSetOfValidations(false)
            timer?.cancel()
            // The count leaves out possibleTransferTrip. For example, one product and one
            // multitrip give 2 and the summary DataState, while a lone transfer trip gives 0 and
            // goes to setOneTicketView.
            val tripsSize = (ticketsAndTrips.activeMultitrip?.size ?: 0) +
                    (ticketsAndTrips.activeProductResource?.size ?: 0) +
                    (ticketsAndTrips.activeTripOfPassenger?.size ?: 0)
            logRepository.logInfo("active tickets size: $tripsSize", null)
            if (tripsSize > 1) {
                Log.d("TICKET_BANNER", "setMultiTicketView")
                emitEvent(
                    TicketsState.DataState(
                        SolbeNexData(
                            resourceProvider.getString(R.string.ticket_banner_active_tickets, tripsSize),
                            resourceProvider.getString(R.string.ticket_banner_ticket_desc_ex),
                            R.drawable.ic_ticket_bl,
                            1
                        )
                    )
                )
            } else {
                timer?.cancel()
                setOneTicketView(ticketsAndTrips)
            }
        } else {
            // Only when all four lists are null or empty.
            emitEvent(TicketsState.LoadingState)
        }
    }

    // Retries network-related errors until the maximum duration has elapsed.
    private suspend fun shouldRetryOnError(
        error: Throwable,
        elapsedTimeSinceFirstEmissionMillis: Long,
        maxDurationMillis: Int,
        delayInMillis: Long
    ): Boolean {
        // An elapsed time equal to the maximum still continues. The delay runs before the error
        // type is checked, so an error that isn't retried still waits delayInMillis before false
        // is returned.
        if (elapsedTimeSinceFirstEmissionMillis > maxDurationMillis) return false
        kotlinx.coroutines.delay(delayInMillis)
        return error is AuthException ||
                error is SocketException ||
                error is UnknownHostException ||
                error is IOException
    }

    /**
     * Logs with an empty message, tagged with the runtime class's simple name and the label
     * "getActiveTickets flow".
     */
    private fun handleErrorOnCollect(error: Throwable) {
        logRepository.logError(
            ErrorUtils.buildMessage(
                message = "",
                className = this::class.java.simpleName,
                methodName = "getActiveTickets flow"
            ),
            error
        )
    }

    /**
     * An overload of the validations-based counter that is not suspending: it replaces the shared
     * timer with a CounterTimer created on the caller's thread, not on mainDispatcher.
     */
    private fun launchCounterIfNeeded(milis: Long) {
        Log.d("TICKET_BANNER", "countDownTimer?.cancel()")
        timer?.cancel()
        timer = CounterTimer(
            milisInFuture = milis
        )
        Log.d("TICKET_BANNER", "countDownTimer?.start()")
        timer?.start()
    }

    /**
     * Ticks every 800 ms. Each tick reads the current state in a new coroutine, so ticks can still
     * arrive after the state has changed.
     */
    private inner class CounterTimer(
        milisInFuture: Long
    ) :
        CountDownTimer(milisInFuture, 800L) {
        override fun onTick(milisUntilFinished: Long) {
            Log.d("TICKET_BANNER", "onTick")
            applicationScope.launch {
                val value = eventState.first()
                if (value is TicketsState.InfoState) {
                    // Truncates to whole seconds; for example, 5400 ms remaining gives 5.
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(milisUntilFinished).toInt()
                    val stringTime =
                        DateTimeUtils.formatSeconds(secondsOfTrip = seconds, numOfDots = 1)
                    Log.d("TICKET_BANNER", "seconds: $stringTime")
                    emitText(stringTime)
                } else {
                    Log.d("TICKET_BANNER", "stopping timer")
                    // Any state other than InfoState clears the text and stops this timer, so the
                    // count is shown only while the trip is Info.
                    withContext(mainDispatcher) {
                        emitText(null)
                        timer?.cancel()
                    }
                }
            }
        }

        /**
         * On finish the state is reset to LoadingState; the text is not cleared here.
         */
        override fun onFinish() {
            applicationScope.launch {
                emitEvent(TicketsState.LoadingState)
            }
        }
    }

    /**
     * Unlike CounterTimer, this timer derives the display from the absolute end time milisEnd, so
     * the text follows the system clock rather than the timer's own remaining value.
     */
    private inner class TicketTimer(
        milisInFuture: Long,
        private val milisEnd: Long
    ) : CountDownTimer(milisInFuture, 800L) {

        override fun onTick(milisUntilFinished: Long) {
            Log.d("TICKET_BANNER", "onTick2")
            applicationScope.launch {
                // Stops once the state is no longer Info or Active, per isTicketLoaded.
                if (isTicketLoaded()) {
                    withContext(mainDispatcher) {
                        Log.d("TICKET_BANNER", "stopping timer 2")
                        emitText(null)
                        timer?.cancel()
                    }
                } else {
                    // For example, milisEnd 10000 ms after now gives 10 seconds; a past end time
                    // gives a negative count.
                    val timeInMiliseconds = milisEnd - System.currentTimeMillis()
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMiliseconds).toInt()
                    val stringTime =
                        DateTimeUtils.formatSeconds(secondsOfTrip = seconds, numOfDots = 1)
                    emitText(stringTime)
                }
            }
        }

        override fun onFinish() {
            applicationScope.launch {
                emitEvent(TicketsState.LoadingState)
            }
        }
    }
}

/**
 * Returns at once; the reset runs later in applicationScope, setting NonTicketsState and clearing
 * the text before the trip validation data is cleared.
 */
fun BannerRepository.setup() {
    applicationScope.launch {
        setState(TicketsState.NonTicketsState)
        setTextValue(null)
        ciCoRepository.clearTripOfPassengerValidationData()
    }
}
