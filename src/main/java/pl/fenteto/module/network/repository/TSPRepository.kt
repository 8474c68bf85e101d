/*
 * Wraps the transit planner, stop and ride endpoints behind one repository. Each request goes
 * either to the proxy client spoApiTsp or to a direct client, and the boolean parameter
 * "UsePlanerProxy" read from MMMRepository decides which on every call. Most methods return a cold
 * Flow built with flow { } and moved to ioDispatcher by flowOn, so nothing is sent until a
 * collector starts, and each collection repeats the request. The suspend methods return a nullable
 * result directly: HTTP failures and exceptions become null, but CancellationException is
 * rethrown. Rides and the full stop list are shared with TSDRepository, which holds the ride cache
 * and the stop list that fetchRidesCache and fetchStopsSync fill.
 */
package pl.fenteto.module.network.repository

import kotlin.coroutines.cancellation.CancellationException
import android.util.Log
import dagger.Lazy
import app.events.ErrorUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import app.logarchive.LogManager
import pl.fenteto.module.network.models.ApiTPEModel
import pl.fenteto.module.network.models.ApiTSMModel
import pl.fenteto.module.network.models.tpe.connection.ConnectionStopToStopParams
import pl.fenteto.module.network.models.tpe.connection.RailConnection
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.SpoApiTsd
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.RidesResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.SpoApiTsp
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparturesResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.SearchResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.poi.NearestPoisResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.poi.PoisResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.poi.enums.PoiType
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route.ModelRouteResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route.WalkingRouteResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStop
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.enums.StopType
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.trip.TripDetailsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.vehicle.NearestVehiclesResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.stop.StopsResponse

/**
 * The three Lazy clients are obtained with get() only on the branch that needs them, so a Lazy
 * client is not touched while every call takes the proxy route; spoApiTsp is held directly.
 * logRepository is internal, so other code in the same module can record errors through it.
 */
class TSPRepository(
    private val mmmRepository: MMMRepository,
    private val tsdRepository: TSDRepository,
    internal val logRepository: LogManager,
    private val apiTPEModelWithTPEConfig: Lazy<ApiTPEModel>,
    private val apiTSMModel: Lazy<ApiTSMModel>,
    private val spoApiTsd: Lazy<SpoApiTsd>,
    private val ioDispatcher: CoroutineDispatcher,
    private val spoApiTsp: SpoApiTsp,
) {

    /**
     * Nullable suspend function slot for stop-to-stop rail searches; it starts null, so a caller
     * must assign it or check for null before invoking it.
     */
    var getConnectionStopToStop: (suspend (params: ConnectionStopToStopParams) -> List<RailConnection>)? =
        null

    /**
     * Returns the ride for rideId from the TSDRepository cache when it is present; otherwise it
     * downloads the ride and adds it to that cache, so a later call for the same id emits without
     * a request. It emits exactly one value or throws: the ride, null for a 404, or an Exception
     * for any other failure.
     */
    fun fetchRidesCache(rideId: String): Flow<RidesResponse?> = flow {
        // The cached element's rideId is turned into a string before comparing, so a numeric id 42
        // matches the argument "42"; a null element or null id gives the string "null" and matches
        // only that literal.
        val body = tsdRepository.melreRixResourcesCache.find { "${it?.rideId}" == rideId }
        if (body != null) {
            emit(body)
        } else {
            // The setting is read on every cache miss, so a change to UsePlanerProxy takes effect
            // on the next request.
            val useProxy = mmmRepository.getParamBoolean("UsePlanerProxy")
            val response = if (useProxy) {
                spoApiTsp.getRides(rideId)
            } else {
                spoApiTsd.get().getRides(rideId)
            }
            val resultBody = response.body()
            // A successful status with a null body also falls through to the else branch; its code
            // is not 404, so it is recorded and thrown like a server error.
            if (response.isSuccessful() && resultBody != null) {
                // The ride is cached before emit, so it is stored even if the collector stops
                // after the first value.
                tsdRepository.addRidesToMelreRixResourcesCache(resultBody)
                emit(resultBody)
            } else {
                // A 404 means the ride is unknown; it is emitted as null rather than raised as an
                // error, so collectors must handle null.
                if (response.code() == 404) {
                    emit(null)
                } else {
                    logRepository.recordError(
                        ErrorUtils.buildMessage(
                            message = "",
                            className = TSPRepository::class.java.simpleName,
                            methodName = "fetchRidesCache"
                        ),
                        ErrorUtils.toThrowable(response)
                    )
                    // The thrown exception ends the flow in the collector. fetchStop absorbs it
                    // with catch; other collectors have to handle it themselves.
                    throw Exception("Fetch rides error")
                }
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Finds one stop of a ride by collecting fetchRidesCache inside this flow and emitting the
     * first entry whose stopId matches. Nothing is emitted when the ride is null (404), has no
     * resources or lacks that stop. Any error from the ride fetch is recorded and swallowed, and
     * the flow then completes empty.
     */
    fun fetchStop(rideId: String, stopId: Int): Flow<RidesResponse.MelreRixResources> = flow {
        fetchRidesCache(rideId).onEach { rides ->
            val stop = rides?.melreRixResources?.firstOrNull { it.stopId == stopId }
            if (stop != null) {
                emit(stop)
            }
        }.catch { e ->
            logRepository.recordError(
                ErrorUtils.buildMessage(
                    message = "",
                    className = TSPRepository::class.java.simpleName,
                    methodName = "fetchStop"
                ),
                e
            )
        }.collect()
    }.flowOn(ioDispatcher)

    /**
     * Downloads every page of stops into tsdRepository.stopList and emits true, or emits false
     * when the first page fails. For example, with totalPages = 3 it fetches page 1 here, then
     * pages 2 and 3 in the loop. A later page that fails is skipped and the flow still emits true,
     * so the list can hold only some pages.
     */
    fun fetchStopsSync(): Flow<Boolean> = flow {
        // Starts at 1 for the first request and is raised to 2 once that request succeeds, which
        // becomes the start of the loop range.
        var pageNumber = 1
        val useProxy = mmmRepository.getParamBoolean("UsePlanerProxy")
        val response = if (useProxy) {
            spoApiTsp.getStops(true, pageNumber)
        } else {
            spoApiTsd.get().getStops(true, pageNumber)
        }
        if (response.isSuccessful()) {
            pageNumber++
            val firstBody = response.body()
            val stops = firstBody?.embedded?.sPOStopResourceList
            // Each page's stops join the stop list that TSDRepository keeps.
            stops?.let { tsdRepository.stopList.addAll(it) }
            val page = firstBody?.page
            // Without a page count the flow returns without emitting anything, though page 1's
            // stops were already added. With totalPages = 1 the range 2..1 is empty and only the
            // first page is used.
            val totalPages = page?.totalPages ?: return@flow
            // Remaining pages; the proxy setting is read again for every page
            for (i in pageNumber..totalPages) {
                val usePageProxy = mmmRepository.getParamBoolean("UsePlanerProxy")
                val responseStop = if (usePageProxy) {
                    spoApiTsp.getStops(true, i)
                } else {
                    spoApiTsd.get().getStops(true, i)
                }
                // A failed page gives null here and is skipped without any log entry.
                val stopsSubList = if (responseStop.isSuccessful()) {
                    responseStop.body()?.embedded?.sPOStopResourceList
                } else {
                    null
                }
                stopsSubList?.let { tsdRepository.stopList.addAll(it) }
            }
            emit(true)
        } else {
            emit(false)
        }
    }.flowOn(ioDispatcher)

    /**
     * Merges public transport stops and railway stops near one point, each searched with its own
     * radius parameter. The public transport search drops railCompanies and the rail search keeps
     * only railCompanies, so each returned stop lands in at most one half. Emits one list with
     * public transport stops first, or an empty list when both searches fail.
     */
    fun getCicoNearestStops(
        latitude: Double,
        longitude: Double,
        maxCount: Int = 100,
        railCompanies: List<String>,
    ): Flow<List<NearestStop>> = flow {
        // Each radius comes from a configuration parameter with default 100; a null first value
        // becomes 0, which is passed on as radiusMeters.
        val pTMR = mmmRepository.getParamInt("PublicTransportCicoRadius", 100).first() ?: 0
        val pKMR = mmmRepository.getParamInt("RailwayCicoRadius", 100).first() ?: 0
        val pTMStopsFlow =
            getNearestStops(latitude, longitude, maxCount, pTMR, null, railCompanies)
        val kMStopsFlow = getNearestStops(latitude, longitude, maxCount, pKMR, railCompanies, null)
        // combine waits for one value from each flow. getNearestStops emits exactly once, so
        // first() takes that single pair. For example, 3 public stops and a null rail result give
        // a list of 3; two nulls give null, which becomes an empty list below.
        val resultOfCombine = combine(pTMStopsFlow, kMStopsFlow) { pTMStops, kMStops ->
            if (pTMStops == null && kMStops == null) {
                null
            } else {
                pTMStops.orEmpty() + kMStops.orEmpty()
            }
        }.first()
        emit(resultOfCombine ?: listOf())
    }.flowOn(ioDispatcher)

    /**
     * Plans a journey between two coordinates and emits the SearchResponse, or logs an error and
     * emits null on a non-success status. Exceptions thrown by the call are not caught and reach
     * the collector.
     */
    fun getConnectionsFromLocationToLocation(
        originLatitude: Double,
        originLongitude: Double,
        destinationLatitude: Double,
        destinationLongitude: Double,
        departures: Boolean,
        dateTime: String,
        maxCount: Int,
        maxTransfers: Int,
        vehicleType: Int?,
        transferTimeReserve: Int,
        walkSpeed: Double,
        maxWalkingMeters: Int,
    ): Flow<SearchResponse?> = flow {
        val useProxy = mmmRepository.getParamBoolean("UsePlanerProxy")
        // The test is written inverted compared with the other methods but routes the same way:
        // false goes to the direct TPE client, true to the proxy.
        val response = if (!useProxy) {
            apiTPEModelWithTPEConfig.get().getConnectionsFromLocationToLocation(
                originLatitude = originLatitude,
                originLongitude = originLongitude,
                destinationLatitude = destinationLatitude,
                destinationLongitude = destinationLongitude,
                departures = departures,
                dateTime = dateTime,
                maxCount = maxCount,
                maxTransfers = maxTransfers,
                vehicleType = vehicleType,
                transferTimeReserve = transferTimeReserve,
                walkSpeed = walkSpeed,
                maxWalkingMeters = maxWalkingMeters
            )
        } else {
            // Arguments here are positional. Only the direct call receives the caller's
            // vehicleType; the proxy call gets fixed empty lists, zeros, a null and an empty map
            // in its extra slots.
            spoApiTsp.getConnectionsFromLocationToLocation(
                originLatitude,
                originLongitude,
                destinationLatitude,
                destinationLongitude,
                departures,
                dateTime,
                maxCount,
                maxTransfers,
                emptyList(),
                0,
                0,
                transferTimeReserve,
                walkSpeed,
                maxWalkingMeters,
                null,
                emptyList(),
                emptyList(),
                emptyMap()
            )
        }
        if (response.isSuccessful()) {
            // body() can be null even on success, so a collector sees null both for an empty body
            // and for a failure.
            emit(response.body())
        } else {
            // This failure goes only to the Android log, not to logRepository.
            Log.e("TSPRepository", response.errorBody().toString())
            emit(null)
        }
    }.flowOn(ioDispatcher)

    /**
     * Searches connections between the two stops in params and returns the body. It returns null
     * on a failed status or on any exception other than cancellation, and records both kinds of
     * failure in logRepository.
     */
    suspend fun getConnectionsFromStopToStop(
        params: ConnectionStopToStopParams,
    ): SearchResponse? {
        return try {
            val useProxy = mmmRepository.getParamBoolean("UsePlanerProxy")
            // Both calls take the same ten values from params. The proxy call adds three trailing
            // nulls and the direct call two.
            val response = if (useProxy) {
                spoApiTsp.getConnectionsFromStopToStop(
                    params.stopIdFrom,
                    params.stopIdTo,
                    params.departures,
                    params.dateTime,
                    params.maxCount,
                    params.maxTransfers,
                    params.stopType,
                    params.transferTimeReserve,
                    params.walkSpeed,
                    params.maxWalkingMeters,
                    null,
                    null,
                    null
                )
            } else {
                apiTPEModelWithTPEConfig.get()
                    .getConnectionsFromStopToStop(
                        params.stopIdFrom,
                        params.stopIdTo,
                        params.departures,
                        params.dateTime,
                        params.maxCount,
                        params.maxTransfers,
                        params.stopType,
                        params.transferTimeReserve,
                        params.walkSpeed,
                        params.maxWalkingMeters,
                        null,
                        null
                    )
            }
            if (response.isSuccessful()) {
                response.body()
            } else {
                logRepository.recordError(
                    ErrorUtils.buildMessage(
                        message = "",
                        className = "TSPRepository",
                        methodName = "getConnectionsFromStopToStop"
                    ),
                    ErrorUtils.toThrowable(response)
                )
                // This return inside try exits the function with null directly instead of giving a
                // value to the try expression.
                return null
            }
        } catch (e: CancellationException) {
            // Rethrowing CancellationException keeps coroutine cancellation working; otherwise the
            // Throwable catch below would turn it into a null result.
            throw e
        } catch (e: Throwable) {
            logRepository.recordError(
                ErrorUtils.buildMessage(
                    message = "",
                    className = "TSPRepository",
                    methodName = "getConnectionsFromStopToStop"
                ),
                e
            )
            return null
        }
    }

    /**
     * Emits planned departures from a stop, or null after recording a failed status. platform is
     * sent as scheduledStopId and lineIds as vehicleType; by default it asks for at most 10
     * departures within 720 minutes.
     */
    fun getDeparturesFromStop(
        stopId: Int,
        platform: Int,
        dateTime: String,
        maxCount: Int = 10,
        maxMinutes: Int = 720,
        lineIds: List<Int>? = null,
    ): Flow<PlannedDeparturesResponse?> = flow {
        val useProxy = mmmRepository.getParamBoolean("UsePlanerProxy")
        val response = if (useProxy) {
            spoApiTsp.getDeparturesFromStop(
                stopId = stopId,
                scheduledStopId = platform,
                dateTime = dateTime,
                maxCount = maxCount,
                maxMinutes = maxMinutes,
                vehicleType = lineIds
            )
        } else {
            apiTPEModelWithTPEConfig.get()
                .getDeparturesFromStop(
                    stopId = stopId,
                    scheduledStopId = platform,
                    dateTime = dateTime,
                    maxCount = maxCount,
                    maxMinutes = maxMinutes,
                    vehicleType = lineIds
                )
        }
        if (response.isSuccessful()) {
            emit(response.body())
        } else {
            logRepository.recordError(
                ErrorUtils.buildMessage(
                    message = "",
                    className = TSPRepository::class.java.simpleName,
                    methodName = "getDeparturesFromStop"
                ),
                ErrorUtils.toThrowable(response)
            )
            emit(null)
        }
    }.flowOn(ioDispatcher)

    /**
     * Emits points of interest around a coordinate within radiusMeters (default 1000), or null
     * after recording a failed status. poiType's id is sent as poiTriplaId; a null poiType sends
     * null.
     */
    fun getNearestPois(
        latitude: Double,
        longitude: Double,
        maxCount: Int = 100,
        radiusMeters: Int = 1000,
        poiType: PoiType? = null,
    ): Flow<NearestPoisResponse?> = flow {
        val useProxy = mmmRepository.getParamBoolean("UsePlanerProxy")
        val poisResponse = if (useProxy) {
            spoApiTsp.getNearestPois(
                latitude = latitude,
                longitude = longitude,
                maxCount = maxCount,
                radiusMeters = radiusMeters,
                poiTriplaId = poiType?.id
            )
        } else {
            apiTPEModelWithTPEConfig.get()
                .getNearestPois(
                    latitude = latitude,
                    longitude = longitude,
                    maxCount = maxCount,
                    radiusMeters = radiusMeters,
                    poiTriplaId = poiType?.id
                )
        }
        if (poisResponse.isSuccessful()) {
            emit(poisResponse.body())
        } else {
            logRepository.recordError(
                ErrorUtils.buildMessage(
                    message = "",
                    className = TSPRepository::class.java.simpleName,
                    methodName = "getNearestPois"
                ),
                ErrorUtils.toThrowable(poisResponse)
            )
            emit(null)
        }
    }.flowOn(ioDispatcher)

    /**
     * Emits stops around a coordinate filtered by company, or null when the call fails or the body
     * has no stop list. Filtering happens locally after the server applied maxCount, so fewer than
     * maxCount stops can come back. For example, companyId 12 with availableCompanies ["12", "15"]
     * is kept, but it is dropped if notAvailableCompanies also holds "12"; with both lists null
     * every stop passes.
     */
    fun getNearestStops(
        latitude: Double,
        longitude: Double,
        maxCount: Int = 100,
        radiusMeters: Int = 1000,
        availableCompanies: List<String>? = null,
        notAvailableCompanies: List<String>? = null,
    ): Flow<List<NearestStop>?> = flow {
        val useProxy = mmmRepository.getParamBoolean("UsePlanerProxy")
        val stopsResponse = if (useProxy) {
            spoApiTsp.getNearestStops(
                latitude = latitude,
                longitude = longitude,
                maxCount = maxCount,
                radiusMeters = radiusMeters
            )
        } else {
            apiTPEModelWithTPEConfig.get()
                .getNearestStops(
                    latitude = latitude,
                    longitude = longitude,
                    maxCount = maxCount,
                    radiusMeters = radiusMeters
                )
        }
        val stops = if (stopsResponse.isSuccessful()) {
            stopsResponse.body()?.stops
        } else {
            null
        }
        if (stops != null) {
            val filteredStops = stops
                .filter {
                    // companyId is turned into a string to match the string lists, so a null
                    // companyId is compared as "null".
                    if (availableCompanies != null) availableCompanies.contains("${it.companyId}")
                    else true
                }
                .filter {
                    if (notAvailableCompanies != null) !notAvailableCompanies.contains("${it.companyId}")
                    else true
                }
            emit(filteredStops)
        } else {
            // A successful response with a null body or a null stop list also reaches this branch
            // and is recorded as an error.
            logRepository.recordError(
                ErrorUtils.buildMessage(
                    message = "",
                    className = TSPRepository::class.java.simpleName,
                    methodName = "getNearestStops"
                ),
                ErrorUtils.toThrowable(stopsResponse)
            )
            emit(null)
        }
    }.flowOn(ioDispatcher)

    /**
     * Emits vehicles near a coordinate, at most maxCount within radiusMeters, or null after
     * recording a failed status.
     */
    fun getNearestVehicles(
        latitude: Double,
        longitude: Double,
        maxCount: Int = 100,
        radiusMeters: Int = 1000,
    ): Flow<NearestVehiclesResponse?> = flow {
        val useProxy = mmmRepository.getParamBoolean("UsePlanerProxy")
        val nearestVehiclesResponse = if (useProxy) {
            spoApiTsp.getNearestVehicles(
                latitude = latitude,
                longitude = longitude,
                maxCount = maxCount,
                radiusMeters = radiusMeters
            )
        } else {
            apiTPEModelWithTPEConfig.get()
                .getNearestVehicles(
                    latitude = latitude,
                    longitude = longitude,
                    maxCount = maxCount,
                    radiusMeters = radiusMeters
                )
        }
        if (nearestVehiclesResponse.isSuccessful()) {
            emit(nearestVehiclesResponse.body())
        } else {
            logRepository.recordError(
                ErrorUtils.buildMessage(
                    message = "",
                    className = TSPRepository::class.java.simpleName,
                    methodName = "getNearestVehicles"
                ),
                ErrorUtils.toThrowable(nearestVehiclesResponse)
            )
            emit(null)
        }
    }.flowOn(ioDispatcher)

    /**
     * Searches points of interest by text, optionally near a coordinate, with up to 5 results by
     * default. A failure only goes to the Android error log and emits null; unlike the nearby
     * searches, it is not recorded in logRepository.
     */
    fun getPoisByName(
        queryString: String,
        latitude: Double? = null,
        longitude: Double? = null,
        maxCount: Int = 5,
        poiType: PoiType? = null,
    ): Flow<PoisResponse?> = flow {
        val useProxy = mmmRepository.getParamBoolean("UsePlanerProxy")
        val nearestPoisResponse = if (useProxy) {
            spoApiTsp.getPoisByName(
                queryString = queryString,
                latitude = latitude,
                longitude = longitude,
                maxCount = maxCount,
                poiType = poiType?.id
            )
        } else {
            apiTPEModelWithTPEConfig.get()
                .getPoisByName(
                    queryString = queryString,
                    latitude = latitude,
                    longitude = longitude,
                    maxCount = maxCount,
                    poiType = poiType?.id
                )
        }
        if (nearestPoisResponse.isSuccessful()) {
            emit(nearestPoisResponse.body())
        } else {
            Log.e("TSPRepository", nearestPoisResponse.errorBody().toString())
            emit(null)
        }
    }.flowOn(ioDispatcher)


    /**
     * Fetches a route model for routeId, passing firstId and secondId on as given (null by
     * default). Returns the body or null; a failed status is recorded, while a thrown exception is
     * only logged at debug level.
     */
    suspend fun getRoutesModel(
        routeId: Int,
        firstId: Int? = null,
        secondId: Int? = null,
    ): ModelRouteResponse? {
        Log.d("TSPRepository", "getRoutesModel")
        return try {
            val useProxy = mmmRepository.getParamBoolean("UsePlanerProxy")
            val response = if (useProxy) {
                spoApiTsp.getRoutesModel(
                    routeId = routeId,
                    firstId = firstId,
                    secondId = secondId)
            } else {
                apiTPEModelWithTPEConfig.get()
                    .getRoutesModel(
                    routeId = routeId,
                    firstId = firstId,
                    secondId = secondId)
            }
            if (response.isSuccessful()) {
                response.body()
            } else {
                logRepository.recordError(
                    ErrorUtils.buildMessage(
                        message = "",
                        className = TSPRepository::class.java.simpleName,
                        methodName = "getRoutesModel"
                    ),
                    ErrorUtils.toThrowable(response)
                )
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.d("TSPRepository", "getRoutesModel throws error", e)
            null
        }
    }

    /**
     * Fetches stop data by id; on the direct path it uses ApiTSMModel instead of the TPE client.
     * The result is the TSM StopsResponse, a different type from the TPE StopsResponse that
     * getStopsByName emits, which is why that one is written fully qualified.
     */
    suspend fun getStops(
        stopId: Int,
    ): StopsResponse? {
        return try {
            val useProxy = mmmRepository.getParamBoolean("UsePlanerProxy")
            val response = if (useProxy) {
                spoApiTsp.getStops(
                    stopId = stopId
                )
            } else {
                apiTSMModel.get()
                    .getStops(
                        stopId = stopId
                    )
            }
            if (response.isSuccessful()) {
                response.body()
            } else {
                logRepository.recordError(
                    ErrorUtils.buildMessage(
                        message = "",
                        className = "TSPRepository",
                        methodName = "getStops"
                    ),
                    ErrorUtils.toThrowable(response)
                )
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.d("TSPRepository", "getStops throws error", e)
            null
        }
    }

    /**
     * Searches stops by text, optionally near a coordinate and limited to a stopType whose value
     * is sent. A failure only goes to the Android log and emits null.
     */
    fun getStopsByName(
        queryString: String,
        latitude: Double? = null,
        longitude: Double? = null,
        maxCount: Int = 5,
        stopType: StopType? = null,
    ): Flow<pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.StopsResponse?> = flow {
        val useProxy = mmmRepository.getParamBoolean("UsePlanerProxy")
        val stopsResponse = if (useProxy) {
            spoApiTsp.getStopsByName(
                queryString = queryString,
                latitude = latitude,
                longitude = longitude,
                maxCount = maxCount,
                stopType = stopType?.value
            )
        } else {
            apiTPEModelWithTPEConfig.get()
                .getStopsByName(
                    queryString = queryString,
                    latitude = latitude,
                    longitude = longitude,
                    maxCount = maxCount,
                    stopType = stopType?.value
                )
        }
        if (stopsResponse.isSuccessful()) {
            emit(stopsResponse.body())
        } else {
            Log.e("TSPRepository", stopsResponse.errorBody().toString())
            emit(null)
        }
    }.flowOn(ioDispatcher)

    /**
     * Returns details for tripId or null. A failed status is recorded in logRepository, while an
     * exception is only logged at debug level.
     */
    suspend fun getTripDetails(
        tripId: Int,
    ): TripDetailsResponse? {
        Log.d("TSPRepository", "getTripDetails")
        return try {
            val useProxy = mmmRepository.getParamBoolean("UsePlanerProxy")
            val response = if (useProxy) {
                spoApiTsp.getTripDetails(
                    tripId = tripId
                )
            } else {
                apiTPEModelWithTPEConfig.get()
                    .getTripDetails(
                        tripId = tripId)
            }
            if (response.isSuccessful()) {
                response.body()
            } else {
                logRepository.recordError(
                    ErrorUtils.buildMessage(
                        message = "",
                        className = "TSPRepository",
                        methodName = "getTripDetails"
                    ),
                    ErrorUtils.toThrowable(response)
                )
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.d("TSPRepository", "getTripDetails throws error", e)
            null
        }
    }

    /**
     * Returns a walking route between two coordinates via getWalkingBetweenLocation on the chosen
     * client, or null. A failed status is recorded and an exception is logged at debug level, as
     * in getTripDetails.
     */
    suspend fun getWalkingRoute(
        originLatitude: Double,
        originLongitude: Double,
        destinationLatitude: Double,
        destinationLongitude: Double,
    ): WalkingRouteResponse? {
        Log.d("TSPRepository", "getWalkingRoute")
        return try {
            val useProxy = mmmRepository.getParamBoolean("UsePlanerProxy")
            val response = if (useProxy) {
                spoApiTsp.getWalkingBetweenLocation(
                    originLatitude = originLatitude,
                    originLongitude = originLongitude,
                    destinationLatitude = destinationLatitude,
                    destinationLongitude = destinationLongitude
                )
            } else {
                apiTPEModelWithTPEConfig.get()
                    .getWalkingBetweenLocation(
                    originLatitude = originLatitude,
                    originLongitude = originLongitude,
                    destinationLatitude = destinationLatitude,
                    destinationLongitude = destinationLongitude)
            }
            if (response.isSuccessful()) {
                response.body()
            } else {
                logRepository.recordError(
                    ErrorUtils.buildMessage(
                        message = "",
                        className = "TSPRepository",
                        methodName = "getWalkingRoute"
                    ),
                    ErrorUtils.toThrowable(response)
                )
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.d("TSPRepository", "getWalkingRoute throws error", e)
            null
        }
    }
}
