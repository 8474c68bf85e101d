package app.solbenex

import android.location.Location
import app.data.ticket.TicketTimerDao
import app.dates.DateUtils2
import app.instance.UserManager
import app.logarchive.LogManager
import app.logarchive.TimeRepository
import app.melrerix.MelreRixStore
import app.melrerix.MelreRixResource
import app.transactions2.ActiveTicketsAndTrips
import app.transactions2.TripCurrentLocation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.fenteto.module.network.repository.CiCoRepository
import pl.fenteto.module.network.repository.TSDRepository
import pl.fenteto.module.network.repository.TSPRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.ValidationsResponse
import quamedex.utils.ProductsUtils
import quamedex.utils.TicketUtils
import sale.repository.ProductRepository
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import kotlin.time.Duration

/**
 * Keeps the passenger's active tickets and trips for the ticket banner and the screens that show
 * them: fetches trips of passenger, instant tickets and multitrip validations, publishes the trip
 * in progress (tripState, flagState) and works out how far the current ride still has to go.
 * Built once by AppModule; SolbeNexRepository and BannerRepository read it.
 */
class TicketHandlerRepository(
    /** The stops of the ride in progress (MelreRixDao); AppModule passes it as luggageRepository. */
    val luggageRepository: MelreRixStore,
    /** Where the requests run (AppModule's lockedAppUtils). */
    val ioDispatcher: CoroutineDispatcher,
    val applicationScope: CoroutineScope,
    val logRepository: LogManager,
    val timeRepository: TimeRepository,
    val userManager: UserManager,
    val ciCoRepository: CiCoRepository,
    val tsdRepository: TSDRepository,
    val tspRepository: TSPRepository,
    val dateUtils: DateUtils2,
    val ticketTimerDao: TicketTimerDao,
    @JvmField val productRepository: ProductRepository,
    val productsUtils: ProductsUtils,
    val ticketUtils: TicketUtils,
) {
    /** The account behind the requests (client account id). */
    val accountStorage: UserManager get() = userManager

    val logger: LogManager get() = logRepository

    /** Holds the stops of the rides (melreRixDao) cached for the banner. */
    val ticketStorage: MelreRixStore get() = luggageRepository

    /** Where the selected trip is now: time left to the next stop and to the end of the ride. */
    val selectedTrip = MutableStateFlow<TripCurrentLocation?>(null)

    /** The last set of active tickets and trips, null before the first fetch. */
    val ticketFlow = MutableStateFlow<ActiveTicketsAndTrips?>(null)

    /** Whether the passenger has any active ticket or trip; false once logged out. */
    val ticketCountFlow = MutableStateFlow(false)

    /** The trip in progress, shown by the dynamic travel details; null when there is none. */
    @JvmField
    val tripState = MutableStateFlow<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET?>(null)

    /** True while a trip is in progress, so the menu opens its details instead of check-in. */
    @JvmField
    val flagState = MutableStateFlow(false)

    /** Emits when the validity of the tickets changed (false on logout). */
    val validityChanged = MutableSharedFlow<Boolean>()

    /** true asks for the active trips again; TicketHandlerInitCoroutine collects it. */
    val refreshTrigger = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    init {
        applicationScope.launch { TicketHandlerInitCoroutine(this@TicketHandlerRepository) }
        applicationScope.launch {
            // Logging out (false) drops everything kept for the previous account.
            validityChanged.collect { valid ->
                if (!valid) clear()
            }
        }
    }

    private fun clear() {
        selectedTrip.value = null
        ticketFlow.value = null
        ticketCountFlow.value = false
        tripState.value = null
        flagState.value = false
    }

    /** Suspends for [duration]; a negative or zero duration returns at once. */
    suspend fun waitFor(duration: Duration) {
        if (duration.isPositive()) delay(duration)
    }

    /** Like waitFor; a cancelled wait is swallowed here, the caller's own scope still sees it. */
    suspend fun safeDelay(duration: Duration) {
        runCatching { waitFor(duration) }
    }

    /** Waits for the backend to register a purchase, then reads the active tickets again. */
    suspend fun refreshTickets(duration: Duration) {
        waitFor(duration)
        refreshActiveTickets()
    }

    /** Reads trips, instant tickets and multitrips again and publishes them. */
    suspend fun refreshActiveTickets() {
        if (!userManager.isSessionActive || accountStorage.getClientAccountId() == null) {
            ticketCountFlow.emit(false)
            return
        }
        getActiveTicketsAndTrips()
            .catch { logRepository.error("refreshActiveTickets error: ${it.message}", null) }
            .firstOrNull()
    }

    /** A trip was started (set of validations done): the trip in progress is read anew. */
    fun onTripStarted() {
        refreshTrigger.tryEmit(true)
    }

    /**
     * Active trips of passenger since yesterday, in sortTrips order; each list also updates
     * tripState and flagState.
     */
    fun getActiveTrips(): Flow<List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>> =
        TicketHandlerTripsFlow(tripsSinceYesterday(), this).onEach { trips ->
            tripState.value = trips.firstOrNull()
            flagState.value = trips.isNotEmpty()
        }

    /** Trips whose state is ACTIVE. */
    suspend fun filterActiveTrips(
        trips: List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>
    ): List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET> =
        ticketUtils.activeTrips(trips).orEmpty()

    /**
     * One ActiveTicketsAndTrips from the three requests; a failed request counts as empty.
     * Published on ticketFlow, ticketCountFlow, tripState and flagState.
     */
    fun getActiveTicketsAndTrips(): Flow<ActiveTicketsAndTrips> = flow {
        val tripOfPassenger = runCatching { tripsSinceYesterday().firstOrNull().orEmpty() }
        val instantTickets = runCatching { productRepository.getProducts().firstOrNull().orEmpty() }
        val multitrip = runCatching {
            ciCoRepository.getValidationMultitripTickets().firstOrNull()?.firstOrNull()
                ?: throw NoSuchElementException("no multitrip validation")
        }
        emit(ActiveTripsCombiner(this@TicketHandlerRepository)(tripOfPassenger, instantTickets, multitrip))
    }.flowOn(ioDispatcher)

    private fun tripsSinceYesterday(): Flow<List<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>> =
        TripOfPassengerRequest(this)()

    /**
     * Splits the products into instant tickets and the multitrip the validation was made with,
     * keeps the ACTIVE trips, and the trip still open for a transfer.
     */
    suspend fun combineActiveTickets(
        instantTickets: List<*>?,
        tripOfPassenger: List<*>?,
        validationMultiTrip: ValidationsResponse.Embedded.SPOValidationV2GET?
    ): ActiveTicketsAndTrips {
        val trips = tripOfPassenger.orEmpty()
            .filterIsInstance<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET>()
        val products = instantTickets.orEmpty().filterIsInstance<ProductResourceV2>()
        val multitripId = validationMultiTrip?.contractForValidation?.contractId
        val (multitrips, instants) = products.partition { multitripId != null && it.productId == multitripId }
        val activeTrips = filterActiveTrips(ticketUtils.sortTrips(trips))
        val transfer = ticketUtils.possibleTransferTrip(trips)
        val result = ActiveTicketsAndTrips(activeTrips, instants, multitrips, listOfNotNull(transfer))
        ticketFlow.value = result
        ticketCountFlow.value = activeTrips.isNotEmpty() || instants.isNotEmpty() ||
            multitrips.isNotEmpty() || transfer != null
        tripState.value = activeTrips.firstOrNull()
        flagState.value = activeTrips.isNotEmpty()
        return result
    }

    /**
     * Where [trip] is now, seen from [location]: the nearest stop of its ride, the next one and the
     * last one, with minutes left to each. With [refreshRides] false the stops kept from the last
     * fetch are enough; with true the ride is read again first.
     */
    suspend fun getTripCurrentLocation(
        location: Location?,
        trip: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET,
        refreshRides: Boolean
    ): TripCurrentLocation {
        val stopsFlow = flow<List<MelreRixResource>?> {
            with(RidesFetcher(this@TicketHandlerRepository)) { invoke(trip) }
        }.filterNotNull().catch { logRepository.error("getTripCurrentLocation error: ${it.message}", null) }
        val stops = (if (refreshRides) stopsFlow.lastOrNull() else stopsFlow.firstOrNull())
            .orEmpty().sortedBy { it.stopSequence ?: 0 }

        val now = timeRepository.currentOffsetDateTime()
        val current = if (location != null) stops.sortedWith(DistanceComparator<MelreRixResource>(location)).firstOrNull() else null
        val next = current?.let { c -> stops.firstOrNull { (it.stopSequence ?: 0) > (c.stopSequence ?: 0) } }
        val destination = stops.lastOrNull()
        val start = stops.firstOrNull { it.isStart } ?: stops.firstOrNull()
        val checkIn = trip.validations.orEmpty().filterNotNull()
            .filter { it.validationType.equals("ci", true) }
            .maxWithOrNull(TicketHandlerValidationComparator<Any>())

        return TripCurrentLocation(
            trip.tripId,
            destination?.let { minutesUntil(now, it) },
            (next ?: current)?.let { minutesUntil(now, it) },
            trip.startDateTime,
            trip.endDateTime,
            current?.stopDescription,
            destination?.stopDescription,
            start?.stopDescription ?: checkIn?.stopDescription,
            checkIn?.lineCode,
            trip.tprofileCode,
            checkIn?.transportMeanCode ?: destination?.routeDescription,
            durationOfTrip(trip)
        )
    }

    /** Minutes from [now] to the arrival at [stop] today; null when unknown or already past. */
    private fun minutesUntil(now: OffsetDateTime, stop: MelreRixResource): Long? {
        val hours = stop.hoursOfArrival ?: return null
        val arrival = now.truncatedTo(ChronoUnit.DAYS)
            .plusHours(hours.toLong()).plusMinutes((stop.minutesOfArrival ?: 0).toLong())
        val minutes = ChronoUnit.MINUTES.between(now, arrival)
        return if (minutes >= 0) minutes else null
    }

    /** Minutes between the start and the end of a trip that has both; null otherwise. */
    private fun durationOfTrip(trip: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET): Long? {
        val start = trip.startDateTime ?: return null
        val end = trip.endDateTime ?: return null
        return runCatching {
            ChronoUnit.MINUTES.between(OffsetDateTime.parse(start), OffsetDateTime.parse(end))
        }.getOrNull()
    }
}
