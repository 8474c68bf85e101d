package app.cico.ticket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.filter2.DataFilters
import app.filter2.FilterState
import app.logarchive.CountDownManager
import app.logarchive.LogManager
import app.solbenex.TicketHandlerRepository
import sale.repository.ProductRepository
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.ticket.OtherTicket
import app.transactions2.TripData
import availability.NetworkState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import menu.MenuNavigator
import model.ClockSource
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.other.OtherTicketsViewModel
import sale.repository.TicketIconResolver

// The other-tickets screen (OtherTicketsFragment) reads its view model and their parts in these
// forms.

/** Resolves the icon of each offer row. */
val OtherTicketsViewModel.iconResolver: TicketIconResolver
    get() = ticketIconRepository

/** The device's network state, read when the screen builds its views. */
val OtherTicketsViewModel.networkState: NetworkState
    get() = NetworkState(networkObserver)

/** How long the ticket page stays open, in milliseconds (the "CicoTicketPageTimeOut" parameter). */
val OtherTicketsViewModel.ticketPageTimeout: Flow<Long>
    get() = ticketOffsetMillis

/** The check-in timers (auto start, wallet, ticket page). */
val OtherTicketsViewModel.countDownManager: CountDownManager
    get() = countDownRepository

/** The filters chosen for the offer list. */
val OtherTicketsViewModel.filterState: FilterState
    get() = filterHolder

/** The screen's events: the tickets fetched, the validation results. */
val OtherTicketsViewModel.uiEvents: MutableLiveData<ConsumableValue<ActionMessage<OtherTicketsViewModel.Event>>>
    get() = ticketsLiveData

/** The single-ticket offers matching [filters] (all offers for null), as the DAO's live query. */
fun OtherTicketsViewModel.offers(filters: DataFilters?): LiveData<List<ClockSource>> = getTickets(filters)

/** Fetches the user's multi-trip tickets usable here; the result comes as an event on [uiEvents]. */
fun OtherTicketsViewModel.availableTickets() {
    viewModelScope.launch { FetchAvailableTicketsCoroutine(this@availableTickets)() }
}

/** Validates one ride on [product] (a multi-trip ticket) for [trip]; the result comes on [uiEvents]. */
fun OtherTicketsViewModel.start(trip: TripData?, product: ProductResourceV2?) {
    viewModelScope.launch { setOfValidations(trip, product, 1) }
}

/** Lets through only the offers of the operator of the vehicle the screen was opened for. */
val OtherTicketsViewModel.operatorFilter: OperatorFilter
    get() = OperatorFilter(tripData?.valOperatorId ?: offlineValidData?.valOperatorId)

/** What must hold before an offer can be bought: the menu navigator's access check. */
val OtherTicketsViewModel.accessGuard: MenuNavigator
    get() = navigator

/** Whether the user may go on to buy (see MenuNavigator.canOpenMenu). */
fun MenuNavigator.canProceed(personalizedMenuOnly: Boolean): Boolean = canOpenMenu(personalizedMenuOnly)

/** Filters offers by operator; with no operator known every offer is allowed. */
class OperatorFilter(private val operatorId: Int?) {
    fun isAllowed(offerOperatorId: Int?): Boolean = operatorId == null || offerOperatorId == operatorId
}

/** The filter events of the offer list. */
val FilterState.events: MutableLiveData<ConsumableValue<ActionMessage<FilterState.FilterEvent>>>
    get() = results

/** The ticket types chosen in the filters (their tariff codes). */
val DataFilters.selectedTypes: List<String>?
    get() = tariffs

/** The product of a multi-trip ticket row. */
val OtherTicket.product: ProductResourceV2?
    get() = prod

/** Timer [key] started over [total] ms, ticking every [tick] ms. */
fun CountDownManager.start(key: String, total: Long, tick: Long) = startTimer(key, total, tick)

/** Timer [key] started again with the length it was last started with. */
fun CountDownManager.restart(key: String) = resetCountDown(key)

/**
 * This ride with [lpType] as its product id (the product picked for it); every other field, the
 * mutable tariff profile code included, stays as it is.
 */
fun TripData.copy(lpType: String?): TripData =
    TripData(
        stopId, lineId, lineCode, rideCode, vehicleCode, valOperatorId, valCompanyId, lpType,
        vehicleIdentifier, stopTariffTime, rideId, stopCode, stopName, routeDescription, vehicleType,
        tProfileCode, operationType, valForStop, organizatorCode, vehiKInd, lastStopCode
    )

/** The event a ConsumableValue carries. */
internal val <T> ConsumableValue<T>.content: T
    get() = value

/** The user's products (tickets) that a ride can be validated with: the active products of the account. */
internal fun ProductRepository.getAvailableProducts(): Flow<List<ProductResourceV2>?> = getProducts()

/** The screen's log. */
internal val OtherTicketsViewModel.logger: LogManager
    get() = getLogRepository()

/** Records [throwable] under [tag]. */
internal fun LogManager.error(tag: String, throwable: Throwable) = recordError(tag, throwable)

/** What reloads the user's tickets after a validation. */
internal val OtherTicketsViewModel.ticketsRefresher: TicketHandlerRepository
    get() = ticketHandlerRepository

/** Reloads the active tickets. */
internal suspend fun TicketHandlerRepository.refresh() = refreshActiveTickets()
