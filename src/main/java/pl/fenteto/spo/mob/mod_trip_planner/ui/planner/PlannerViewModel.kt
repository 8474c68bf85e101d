package pl.fenteto.spo.mob.mod_trip_planner.ui.planner

import android.location.Location
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.filter.FilterSheetState
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.cynofen.CynoFenProvider
import app.logarchive.TimeRepository
import app.logarchive.logError
import app.logarchive.LogManager
import app.model.HistoricalStop
import app.location.LocationFinder
import app.config.loader.PropertiesReader
import app.filters.SearchFilters
import app.resources.StringResources
import app.transit.mapper.ConnectionSegmentMapper
import app.viewmodel2.BaseViewModel
import filter.values.FilterValuesLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import pl.fenteto.module.network.models.photon.Feature
import pl.fenteto.module.network.models.photon.Geometry
import pl.fenteto.module.network.models.photon.Properties
import pl.fenteto.module.network.models.ztm.geo.Result
import pl.fenteto.module.network.repository.TSPRepository
import pl.fenteto.module.network.repository.ZTMRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Connection
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.poi.Poi
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Stop
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.trip.TripDetailsResponse
import planner.SearchedItem
import planner.SearchedItemType
import java.time.LocalDateTime

class PlannerViewModel(private val tripSettings: CynoFenProvider,
                       filters: FilterValuesLoader,
                       private val ztmRepository: ZTMRepository,
                       val tspRepository: TSPRepository,
                       private val skupFilters: SearchFilters,
                       private val timeRepository: TimeRepository,
                       private val filterProvider: CoroutineDispatcher,
                       private val stringResourceProvider: StringResources) : BaseViewModel() {

    lateinit var mapController: LocationFinder
    lateinit var analytics: PropertiesReader
    
    @JvmField var selectedConnection: Connection? = null
    val stops = MutableLiveData<List<Stop>>()
    val connectionsResult = MutableLiveData<Pair<List<Connection>?, String>>()
    val historicalStops = MutableLiveData<ArrayList<Stop>>()
    val selectedStops = MutableLiveData<ArrayList<SearchedItem>>()
    val mixedItems = MutableLiveData<List<Any>>()
    val connectionDetails = MutableLiveData<ArrayList<ConnectionDetails>>()
    val isLoading = MutableLiveData<Boolean>()
    val selectedDateTime = MutableLiveData<LocalDateTime>()
    var isFirstLaunch = true
    val historicalStopItems = MutableLiveData<List<SearchedItem>>()
    var lastQuery = ""
    val isBusy = MutableLiveData<Boolean>()

    /**
     * This is the parent job for the trip request. A cancelled job cannot be reused as a parent,
     * because children launched in it would be cancelled at once.
     */
    var currentRequest: Job = Job()

    val ztmResult = MutableLiveData<Result>()
    val errorMessage = MutableLiveData<String>()
    val disposables = ConnectionSegmentMapper()

    data class ConnectionDetails(
        val tripId: Int,
        val tripDetailsResponse: TripDetailsResponse?,
        val stopIdTo: Int
    )

    /**
     * Extracts latitude and longitude from different search item types.
     */
    private fun SearchedItem.toCoordinates(): Pair<Double, Double> = when (type) {
        // Each branch casts item to the class that matches type, so an item whose payload does not
        // match its type throws here.
        SearchedItemType.STOP -> {
            val stop = item as Stop
            stop.latitude to stop.longitude
        }

        SearchedItemType.POI -> {
            val poi = item as Poi
            poi.latitude to poi.longitude
        }

        SearchedItemType.PHOTON -> {
            // Coordinates are stored as longitude, latitude.
            val (lng, lat) = (item as Feature).geometry.coordinates
            lat to lng
        }

        SearchedItemType.MY_LOCATION -> {
            val myPos = item as Location
            myPos.latitude to myPos.longitude
        }
    }
    
    fun addStopItem(item: SearchedItem, index: Int) {
        // When a list is already held, it is changed in place and then a copy is posted.
        val items = selectedStops.value ?: arrayListOf()
        
        // A list of one item is appended to unless its item already holds that slot, in which case
        // it is replaced, and a list of two always has the slot at index replaced. For example,
        // with [A] in slot 1 and index 0, adding B gives [B, A] once sorted, and with [A, B] and
        // index 1, adding C gives [A, C]. Larger lists are replaced at index when it is in range
        // and appended to otherwise.
        if (items.size == 1 && items[0].index == index) {
            items[0] = item
        } else if (items.size != 1 && (items.size == 2 || index < items.size)) {
            items[index] = item
        } else {
            items.add(item)
        }

        // Keep the items ordered by their index
        val sortedItems = items.sortedBy { it.index }
        // postValue lets this run off the main thread, and posting a new ArrayList means observers
        // get a different instance from the one mutated above.
        selectedStops.postValue(ArrayList(sortedItems))
    }


    /**
     * With no selection nothing happens. Sorting by index makes element 0 the start and element 1
     * the destination.
     */
    fun loadConnections(dateTime: LocalDateTime) { with(selectedStops.value?.sortedBy { it.index } ?: return) {
        // A trip needs both ends, so one point or none sends no request.
        if (size < 2) return
        // The request's arrive_by is the filters' sortBy; the time picker sets it as searchParams.timeType.
        skupFilters.sortBy = searchParams.timeType

        Log.d(className, "call getConnectionsFromLocationToLocation")

        if (currentRequest.isCancelled) {
            currentRequest = Job()
        }

        // Any trip request still running is cancelled before the new one starts, so an older
        // response cannot overwrite a newer one.
        currentRequest.cancel("The request was canceled by a new method call")
        // Clearing the result first lets observers show the pending state. Setting value directly
        // requires the main thread.
        connectionsResult.value = Pair(null, "")

        // The cancelled request is replaced by a fresh job for the new call
        if (currentRequest.isCancelled) {
            currentRequest = Job()
        }

        // Launching with currentRequest as context makes it the parent, which lets the next call
        // cancel this request. viewModelScope runs on the main thread, so value can be set inside
        // map.
        viewModelScope.launch(currentRequest) {
            // Only the first two sorted items are sent, and any further items are ignored.
            this@with[0].toCoordinates().let { startLoc ->
                this@with[1].toCoordinates().let { endLoc ->
                    ztmRepository.parseLocalDateTime(dateTime).let {
                        ztmRepository.trip(
                            this@with[0].name, startLoc.first, startLoc.second,
                            this@with[1].name, endLoc.first, endLoc.second,
                            it, skupFilters
                        )
                    }
                }
            }.map { response ->
                connectionsResult.value = Pair(
                    response ?: emptyList(),
                    lastOrNull()?.item.let { lastItem ->
                        when (lastItem) {
                            is Stop -> lastItem.stopName
                            is Location, is Poi -> ""
                            is Feature -> ""
                            else -> ""
                        }
                    }
                )
            }.catch {
                // Any failure in the flow is published as an empty connection list with no stop
                // name.
                connectionsResult.value = Pair(emptyList(), "")
            }.collect()
        }
    }
    }


    fun loadHistoricalStops(color: Int) {
        Log.d(tripSettings.tag, "call getHistoricalStops()")

        val dao = tripSettings.getDao()

        // A null result from the DAO leaves historicalStopItems unchanged. An empty result still
        // publishes an empty list, without a header.
        val allItems: List<HistoricalStop>? = dao.getAll()?.filterIsInstance<HistoricalStop>()

        // Header item shown together with the history entries
        val headerItem: SearchedItem? = if (!allItems.isNullOrEmpty()) {
            val historicalStopHeaderItem = SearchedItem(stringResourceProvider.getString(R.string.historical_stops), color)
            historicalStopHeaderItem
        } else {
            null
        }

        val historicalStopItemList: List<SearchedItem>? = allItems?.map { item ->
            when (item.type) {
                "POI" -> {
                    // Rebuilt POIs get id -1 and zero zoom and precision. Only the name, group,
                    // description, coordinates and city come from the history row.
                    val poi = Poi(
                        id = -1,
                        poiName = item.name ?: "",
                        groupId = item.itemType ?: -1,
                        groupName = item.desc ?: "",
                        latitude = item.itemLatitude,
                        longitude = item.itemLongitude,
                        zoom = 0,
                        precision = 0,
                        city = item.itemCityName,
                        postCode = null
                    )
                    
                    val historicalPoiItem = SearchedItem(
                        SearchedItemType.POI,
                        item.name.orEmpty(),
                        item.desc,
                        poi,
                        color
                    )
                    
                    historicalPoiItem
                }

                "PHOTON" -> {
                    // Coordinates are written longitude first, matching the order that
                    // toCoordinates swaps back.
                    val photon = Feature(
                        Geometry(
                            coordinates = listOf(item.itemLongitude, item.itemLatitude),
                            type = item.type ?: ""
                        ),
                        Properties(
                            city = item.itemCityName,
                            country = "",
                            housenumber = "",
                            postcode = "",
                            context = listOf(),
                            countrycode = null,
                            district = item.name,
                            extent = null,
                            key = null,
                            locality = null,
                            name = null,
                            state = null,
                            street = null,
                            type = item.type
                        ),
                        type = item.type ?: ""
                    )
                    
                    val historicalPhotonItem = SearchedItem(
                        SearchedItemType.PHOTON,
                        item.name.orEmpty(),
                        item.desc,
                        photon,
                        color
                    )
                    
                    historicalPhotonItem
                }

                "STOP" -> {
                    // stopName is taken from itemName, while the list label below uses name.
                    val stop = Stop(
                        id = -1,
                        stopName = item.itemName.orEmpty(),
                        cityId = item.itemType ?: -1,
                        cityCode = -1,
                        latitude = item.itemLatitude,
                        longitude = item.itemLongitude,
                        subs = 0,
                        mainId = 0,
                        connection = emptyList(),
                        transport = emptyList(),
                        cityName = item.itemCityName,
                        zoneId = null,
                        altName = null,
                        showInfo = null,
                        longInfo = null,
                        showInfoMix = null
                    )
                    
                    val stopItem = SearchedItem(
                        SearchedItemType.STOP,
                        item.name.orEmpty(),
                        item.itemCityName,
                        stop,
                        color
                    )
                    
                    stopItem
                }

                else -> {
                    // Rows of unknown type become STOP items with no payload.
                    SearchedItem(
                        SearchedItemType.STOP,
                        item.name.orEmpty(),
                        item.desc,
                        null,
                        color
                    )
                }
            }
        }

        // Combine the header and the history items when both exist
        var combinedList: List<SearchedItem>? = historicalStopItemList

        // The header heads the history entries, as the "Stops" header heads the places found.
        if (headerItem != null && combinedList != null) {
            combinedList = listOf(headerItem) + combinedList
        }

        combinedList?.let { list ->
            historicalStopItems.value = list
        }
    }

    fun logError(message: String, throwable: Throwable?) {
        logRepository.logError(message, throwable)
    }

    fun addStopFromText(
        stopCords: String?,
        stopName: String?,
        poiCords: String?,
        poiName: String?
    ): Int {
        when {

            // When stop data and POI data are both complete, only the stop is added.
            stopName != null && stopCords != null -> {
                // For example, "52.23, 21.01" gives latitude 52.23 and longitude 21.01. A part
                // that is missing or not a number becomes 0.0, and without the space after the
                // comma the split yields a single part.
                val parts = stopCords.split(", ")

                val latitude: Double = parts.firstOrNull()?.toDoubleOrNull() ?: 0.0
                val longitude: Double = parts.getOrNull(1)?.toDoubleOrNull() ?: 0.0

                val stopItem = Stop(
                    id = -1,
                    stopName = stopName,
                    cityId = -1,
                    cityCode = -1,
                    latitude = latitude,
                    longitude = longitude,
                    subs = 0,
                    mainId = 0,
                    connection = emptyList(),
                    transport = emptyList(),
                    cityName = "",
                    zoneId = null,
                    altName = null,
                    showInfo = null,
                    longInfo = null,
                    showInfoMix = null
                )
                
                // The stop fills slot 0 of the selection, which is the start point once the list
                // is sorted.
                val searchedItem = SearchedItem(SearchedItemType.STOP, stopItem.stopName, stopItem.cityName, stopItem, 0)
                addStopItem(searchedItem, 0)

                // 1 is returned after setting slot 0, 0 after setting slot 1, and -1 when neither
                // name and coordinates pair is complete.
                return 1
            }

            poiName != null && poiCords != null -> {
                val parts = poiCords.split(", ")

                val latitude: Double = parts.firstOrNull()?.toDoubleOrNull() ?: 0.0
                val longitude: Double = parts.getOrNull(1)?.toDoubleOrNull() ?: 0.0

                // The POI is stored as a Stop and typed STOP, so toCoordinates reads it through
                // the STOP branch.
                val poiItem = Stop(
                    id = -1,
                    stopName = poiName,
                    cityId = -1,
                    cityCode = -1,
                    latitude = latitude,
                    longitude = longitude,
                    subs = 0,
                    mainId = 0,
                    connection = emptyList(),
                    transport = emptyList(),
                    cityName = "",
                    zoneId = null,
                    altName = null,
                    showInfo = null,
                    longInfo = null,
                    showInfoMix = null
                )
                
                val searchedItem = SearchedItem(SearchedItemType.STOP, poiItem.stopName, poiItem.cityName, poiItem, 1)
                // The POI fills slot 1, which is the destination once the list is sorted.
                addStopItem(searchedItem, 1)

                return 0

            }
        }
        
        return -1
    }
    /** The dispatcher the place searches run on. */
    @JvmField
    val dispatcher: CoroutineDispatcher = filterProvider

    /** The place search and reverse geocoding (ZTM geo) behind the search steps. */
    val geoRepository: ZTMRepository
        get() = ztmRepository

    /** The string resources, under the names the search steps read them by. */
    @JvmField
    val stringResources: StringResources = stringResourceProvider

    val context: StringResources
        get() = stringResourceProvider

    /** The places found for the typed query: a "Stops" header row, then the matching stops. */
    val searchResults = MutableLiveData<List<SearchedItem>>()

    /** The chosen start and destination, as the location steps name them ([selectedStops]). */
    @JvmField
    val searchedItems: MutableLiveData<ArrayList<SearchedItem>> = selectedStops

    /** The name of the first place found at the current position. */
    val firstPlaceName = MutableLiveData<String>()

    /** The first place found at a picked position, or null when none is found there. */
    val placeName = MutableLiveData<Result?>()

    fun logger(): LogManager = getLogRepository()

    /**
     * Puts a picked place at index (0 the start, 1 the destination); see [addStopItem]. The planner
     * screen marks that end as chosen and is asked to search again ([refreshRequested]).
     */
    fun setPlace(item: SearchedItem, index: Int) {
        addStopItem(item, index)
        locationSelected.postValue(index == 0)
        refreshRequested.postValue(true)
    }
    /** The places the search sheet lists: the history when it opens, then the search results. */
    val place: MutableLiveData<List<SearchedItem>>
        get() = searchResults

    /** The search sheet's result stream, under the name it drops its observers by. */
    val searchEvents: MutableLiveData<List<SearchedItem>>
        get() = searchResults

    /** The search history store. */
    val cynoFenProvider: CynoFenProvider
        get() = tripSettings

    /**
     * The search sheet opened for stopIndex (0 the start, 1 the destination): it first lists the
     * places picked before, with that index.
     */
    fun startSearchFragment(stopIndex: Int) {
        loadHistoricalStops(stopIndex)
        searchResults.value = historicalStopItems.value.orEmpty()
    }

    /** Records that a planner screen was shown. */
    fun trackScreen(screenName: String) = logScreen(screenName)
    /** The place found at a position picked on the map or the current position (see [placeName]). */
    @JvmField
    val reverseGeocodeResult: MutableLiveData<Result?> = placeName
    /**
     * The connections found for the chosen start and destination, with the destination's stop
     * name (see [loadConnections]): null while a search runs, empty when nothing was found.
     */
    val connections: MutableLiveData<Pair<List<Connection>?, String>>
        get() = connectionsResult

    /** The label of the connection picked in the results, shown with [selectedConnection]. */
    var selectedLabel: String?
        get() = connectionHeader
        set(value) {
            connectionHeader = value
        }

    /** The header of the connection details sheet: the label picked with [selectedConnection]. */
    @JvmField
    var connectionHeader: String? = null

    /** The app's settings, read by the details map for its tile server (osm.name, osm.protocol, osm.host). */
    lateinit var bluetoothManager: PropertiesReader

    /** A trip of the selected connection with its fetched details, as the details map reads it. */
    class TripDetails(
        @JvmField val tripId: Int,
        @JvmField val details: TripDetailsResponse?,
        @JvmField val stopIdTo: Int
    ) {
        /** The stop the trip is ridden to (the segment's destination stop). */
        @JvmField
        val destinationStopId: Int? = stopIdTo
    }

    /** The trips' details of the selected connection ([connectionDetails]) in the details map's form. */
    @JvmField
    val tripDetails: LiveData<ArrayList<TripDetails>> = connectionDetails.map { list ->
        ArrayList(list.map { TripDetails(it.tripId, it.tripDetailsResponse, it.stopIdTo) })
    }

    /**
     * The routes of the selected connection's segments to draw on the details map (model routes of
     * the rides, walking routes of the walks), posted by the planning step; reset to empty when the
     * details view goes.
     */
    @JvmField
    val routes = MutableLiveData<List<Any>>()

    /** The same routes, under the name the details map stops observing them by. */
    @JvmField
    val routesEvent: MutableLiveData<List<Any>> = routes

    /** The destination's stop name of the last search (see [connectionsResult]), "" before one. */
    @JvmField
    var lastStop: String = ""

    init {
        connectionsResult.observeForever { result -> lastStop = result?.second ?: "" }
        // The chosen start and destination as stops, which the planner shows in From and To.
        selectedStops.observeForever { items ->
            if (items?.size == 2) stops.value = items.mapTo(ArrayList()) { place ->
                place.item as? Stop ?: place.toCoordinates().let { (lat, lon) ->
                    Stop(-1, place.name, -1, -1, lat, lon, 0, 0, emptyList(), emptyList(), "", null, null, null, null, null)
                }
            }
        }
    }

    /**
     * The search text for stopIndex was cleared: the found places give way to the places picked
     * before, as when the search sheet opened.
     */
    fun clearSearch(stopIndex: Int) {
        lastQuery = ""
        startSearchFragment(stopIndex)
    }

    // ---- The planner screen (app.planner.PlannerFragment and its handlers) ----

    /** True when the chosen time is a departure time, false when it is an arrival time. */
    @JvmField
    var isDeparture = true

    /** The search options picked beside the places: timeType is "departure" or "arrive". */
    class SearchParams {
        @JvmField
        var timeType: String = "departure"
    }

    @JvmField
    val searchParams = SearchParams()

    /** The chosen date and time of the trip ([selectedDateTime]); null means "now". */
    @JvmField
    val dateTime: MutableLiveData<LocalDateTime> = selectedDateTime

    /** Searches the connections again at dateTime, or at the current time when it is null. */
    fun reload(dateTime: LocalDateTime?) =
        loadConnections(dateTime ?: timeRepository.currentOffsetDateTime().toLocalDateTime())

    /** The stops beyond the start and the destination; cleared once a two-stop route is set. */
    @JvmField
    val stopsData = MutableLiveData<List<Stop>?>()

    /** Set true to ask the planner screen to search again; the screen writes false back. */
    @JvmField
    val refreshRequested = MutableLiveData<Boolean>()

    val resetRequested: MutableLiveData<Boolean>
        get() = refreshRequested

    /** The state of the planner's results sheet (a BottomSheetBehavior state). */
    val bottomSheetState = MutableLiveData<Int>()

    fun updateBottomSheetState(state: Int) {
        bottomSheetState.value = state
    }

    /** Puts the start or the destination given by coordinates and name (see [addStopFromText]). */
    fun startRouteSearch(startCords: String?, startName: String?, endCords: String?, endName: String?): Int =
        addStopFromText(startCords, startName, endCords, endName)

    /** A short text per connection found ("32 min, 1 transfer, 400 m on foot"), null when none. */
    val routeResults: LiveData<String?> = connectionsResult.map { result ->
        result?.first?.takeIf { it.isNotEmpty() }?.joinToString("\n") { connection ->
            stringResourceProvider.formatString(
                R.string.planner_route_summary,
                connection.totalTraveledMinutes, connection.transfers.toInt(), connection.totalWalkedMeters
            )
        }
    }

    /** Drops the running search and the connections shown. */
    fun clearRouteResults() {
        currentRequest.cancel()
        connectionsResult.value = Pair(emptyList(), "")
    }

    /** Posts true when the start was set, false when the destination was. */
    val locationSelected = MutableLiveData<Boolean>()

    /** Posts true when a chosen departure time is set, false when the trip leaves now; follows [dateTime] as the time picker sets it. */
    val timeSelected = MediatorLiveData<Boolean>().apply { addSource(dateTime) { value = it != null && isDeparture } }

    /** A request to put the destination in the start's place and back (see [setPlace]). */
    class SwitchState(val switch: Boolean, val start: String?, val end: String?)

    val switchState = MutableLiveData<SwitchState?>()

    /** The trip leaves now: the chosen time is dropped. */
    fun setDepartureTimeImmediately() {
        isDeparture = true
        searchParams.timeType = "departure"
        dateTime.value = null
        timeSelected.value = false
    }

    /**
     * Puts the picked place named name at the start (isStart) or the destination; no name empties
     * that end. search runs the connection search once both ends are set; notify tells the screen.
     */
    fun setPlace(isStart: Boolean, name: String?, search: Boolean, notify: Boolean) {
        val index = if (isStart) 0 else 1
        val items = ArrayList(selectedStops.value.orEmpty())
        val item = name?.let { wanted -> items.firstOrNull { it.name == wanted } }
        val current = items.firstOrNull { it.index == index }
        if (item == null) {
            // No picked place of that name: this end is emptied.
            current?.let { items.remove(it) }
        } else if (item !== current) {
            // The place that held this end takes the other one's end, so a switch keeps both.
            current?.index = item.index
            item.index = index
        }
        selectedStops.value = ArrayList(items.sortedBy { it.index })
        if (notify) locationSelected.value = isStart
        if (search && items.size == 2) reload(dateTime.value)
    }

    /** True while a chosen departure time (not "now") is set. */
    fun isTimeSetToStart(): Boolean = isDeparture && dateTime.value != null

    /** Sets the trip time (null: now) and searches again. */
    fun updateTimeSelected(time: LocalDateTime?) {
        dateTime.value = time
        timeSelected.value = time != null && isDeparture
        reload(time)
    }

    /** With repeat the time follows the clock: every search is made for the current time. */
    fun updateRepeatMode(repeat: Boolean) {
        if (repeat) dateTime.value = null
    }

    /** Arrival mode: the chosen time is when the trip ends. */
    fun updateArrivalMode(arrival: Boolean) {
        isDeparture = !arrival
        searchParams.timeType = if (arrival) "arrive" else "departure"
    }

    /** The connection the rider wants a ticket for; the screen's host opens the purchase with it. */
    val purchaseRequest = MutableLiveData<Connection?>()

    fun redirectToPurchase() {
        purchaseRequest.value = selectedConnection ?: connectionsResult.value?.first?.firstOrNull()
    }

    /** The search filters the filter sheet edits; searches send them with every request. */
    @JvmField
    val filters: SearchFilters = skupFilters

    /**
     * Posted (true) by the filter sheet once it has written an accepted change into [filters]: the
     * planner screen's request to search again ([refreshRequested]), which it answers with false.
     */
    @JvmField
    val filtersUpdate: MutableLiveData<Boolean> = refreshRequested

    /** Set (true) whenever the filter sheet closes. */
    @JvmField
    val dismissEvent = MutableLiveData<Boolean>()

    /**
     * The filter sheet's choices as it restores them; the sheet reads them from [filters] as it
     * opens. Nothing here observes [filtersUpdate]: the planner screen registers its own observer
     * of it only while it has none (PlannerFragment), and that observer runs the new search.
     */
    @JvmField
    val filterState = FilterSheetState().apply { readFrom(skupFilters) }
}
