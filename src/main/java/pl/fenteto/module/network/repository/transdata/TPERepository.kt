/*
 * Wraps an injected SpoApiTsp client to fetch transit data: connections, departures, stops, points
 * of interest, vehicles, trip details and routes. Most lookups return a cold Flow. The Flow calls
 * the client only when collected, runs upstream on Dispatchers.IO, and emits a single value: the
 * response body on success, or null after logging the error body. The suspend methods return the
 * body directly and turn both unsuccessful responses and any thrown Throwable into null. The only
 * state is the client and the optional getConnectionStopToStop hook, which no method in this class
 * reads.
 */
package pl.fenteto.module.network.repository.transdata

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.module.network.models.tpe.connection.ConnectionStopToStopParams
import pl.fenteto.module.network.models.tpe.connection.RailConnection
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.SpoApiTsp
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparturesResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.SearchResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.poi.NearestPoisResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.poi.PoisResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.poi.enums.PoiType
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route.ModelRouteResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route.WalkingRouteResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStopsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.StopsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.enums.StopType
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.trip.TripDetailsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.vehicle.NearestVehiclesResponse

/**
 * All requests go through spoApiTsp, and every method wraps exactly one client call.
 */
class TPERepository(
    private val spoApiTsp: SpoApiTsp
) {

    /**
     * An optional suspend lambda whose receiver is the params object; callers invoke it as
     * hook?.invoke(params) and must handle the default null.
     */
    var getConnectionStopToStop: (suspend ConnectionStopToStopParams.()->List<RailConnection>)? = null

    /**
     * A cold Flow: nothing is requested until collection. Exceptions from the client are not
     * caught here, so they reach the collector instead of becoming a null emission.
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
        stopType: Int?,
        transferTimeReserve: Int,
        walkSpeed: Double,
        maxWalkingMeters: Int
    ) = flow<SearchResponse?> {
        // The arguments from emptyList() onward are fixed values (empty lists, zeros, null, an
        // empty map) rather than parameters of this method, so every search sends the same values
        // for them.
        val response = spoApiTsp.getConnectionsFromLocationToLocation(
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

        // Exactly one emission either way, so a collector that takes first() always completes once
        // the call returns normally.
        if (response.isSuccessful) {
            emit(response.body())
        } else {
            Log.e("TPERepository", response.errorBody().toString())
            emit(null)
        }

    }.flowOn(Dispatchers.IO)

    /**
     * Nested tries: the outer catch covers the client call itself throwing, and the inner one
     * covers reading the response. Both paths log and yield null, so callers only ever see a body
     * or null. No dispatcher is applied, so the call runs in the caller's coroutine context.
     */
    suspend fun getConnectionsFromStopToStop(params: ConnectionStopToStopParams): SearchResponse? = try {
        // The three trailing null arguments are always sent as null for stop-to-stop searches.
        val response = spoApiTsp.getConnectionsFromStopToStop(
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
            null,
        )

        try {
            if (response.isSuccessful) {
                response.body()
            } else {
                // The log includes the HTTP status code, which the Flow-based methods do not log.
                Log.d("TPERepository", "getConnectionsFromStopToStop is NOT successful. Error ${response.code()} - ${response.errorBody()}")
                null
            }
        } catch (ex: Throwable) {
            Log.d("TPERepository", "getConnectionsFromStopToStop throws error")
            null
        }
    } catch (ex: Throwable) {
        Log.d("TPERepository", "getConnectionsFromStopToStop throws error")
        null
    }

    /**
     * Defaults ask for up to 10 departures within 12 * 60 = 720 minutes, a 12-hour window. A null
     * lineIds is passed through unchanged.
     */
    fun getDeparturesFromStop(
        stopId: Int,
        platform: Int,
        dateTime: String,
        maxCount: Int = 10,
        maxMinutes: Int = 12 * 60,
        lineIds: List<Int>? = null
    ) = flow<PlannedDeparturesResponse?> {
        val response = spoApiTsp.getDeparturesFromStop(
            stopId,
            platform,
            dateTime,
            maxCount,
            maxMinutes,
            lineIds
        )

        if (response.isSuccessful) {
            emit(response.body())
        } else {
            Log.e("TPERepository", response.errorBody().toString())
            emit(null)
        }

    }.flowOn(Dispatchers.IO)

    /**
     * By default this returns up to 100 points within 1000 m. With no poiType, poiType?.id is null
     * and goes to the client as null.
     */
    fun getNearestPois(
        latitude: Double,
        longitude: Double,
        maxCount: Int = 100,
        radiusMeters: Int = 1000,
        poiType: PoiType? = null
    ) = flow<NearestPoisResponse?> {
        val response = spoApiTsp.getNearestPois(
            latitude,
            longitude,
            maxCount,
            radiusMeters,
            poiType?.id
        )

        if (response.isSuccessful) {
            emit(response.body())
        } else {
            Log.e("TPERepository", response.errorBody().toString())
            emit(null)
        }

    }.flowOn(Dispatchers.IO)

    /**
     * Same defaults as getNearestPois (100 results, 1000 m radius), but it takes no type filter.
     */
    fun getNearestStops(
        latitude: Double,
        longitude: Double,
        maxCount: Int = 100,
        radiusMeters: Int = 1000
    ) = flow<NearestStopsResponse?> {
        val response = spoApiTsp.getNearestStops(
            latitude,
            longitude,
            maxCount,
            radiusMeters
        )

        if (response.isSuccessful) {
            emit(response.body())
        } else {
            Log.e("TPERepository", response.errorBody().toString())
            emit(null)
        }

    }.flowOn(Dispatchers.IO)

    /**
     * Takes the same coordinate, count and radius parameters as getNearestStops, with the same
     * defaults, but queries vehicles.
     */
    fun getNearestVehicles(
        latitude: Double,
        longitude: Double,
        maxCount: Int = 100,
        radiusMeters: Int = 1000
    ) = flow<NearestVehiclesResponse?> {
        val response = spoApiTsp.getNearestVehicles(
            latitude,
            longitude,
            maxCount,
            radiusMeters
        )

        if (response.isSuccessful) {
            emit(response.body())
        } else {
            Log.e("TPERepository", response.errorBody().toString())
            emit(null)
        }

    }.flowOn(Dispatchers.IO)

    /**
     * Coordinates are optional and sent as null when omitted. maxCount defaults to 5.
     */
    fun getPoisByName(
        queryString: String,
        latitude: Double? = null,
        longitude: Double? = null,
        maxCount: Int = 5,
        poiType: PoiType? = null
    ) = flow<PoisResponse?> {
        val response = spoApiTsp.getPoisByName(
            queryString,
            latitude,
            longitude,
            maxCount,
            poiType?.id
        )

        if (response.isSuccessful) {
            emit(response.body())
        } else {
            Log.e("TPERepository", response.errorBody().toString())
            emit(null)
        }

    }.flowOn(Dispatchers.IO)

    /**
     * Suspend variant with the same null-on-any-failure contract as getConnectionsFromStopToStop.
     * fromId and toId default to null and are forwarded as given.
     */
    suspend fun getRoutesModel(
        routeId: Int,
        fromId: Int? = null,
        toId: Int? = null
    ): ModelRouteResponse? {
        Log.d("TPERepository", "getRoutesModel")

        return try {
            val response = spoApiTsp.getRoutesModel(routeId, fromId, toId)

            // This inner return exits the function directly, so the outer try's value is used only
            // when the client call throws before this point.
            return try {
                if (response.isSuccessful) {
                    response.body()
                } else {
                    Log.d("TPERepository", "getRoutesModel is NOT successful. Error: ${response.code()} - ${response.errorBody()}")
                    null
                }
            } catch (ex: Throwable) {
                Log.d("TPERepository", "getRoutesModel throws error")
                null
            }

        } catch (ex: Throwable) {
            Log.d("TPERepository", "getRoutesModel throws error")
            null
        }
    }

    /**
     * Unlike the POI lookups, the filter is sent as stopType?.value rather than an id.
     */
    fun getStopsByName(
        queryString: String,
        latitude: Double? = null,
        longitude: Double? = null,
        maxCount: Int = 5,
        stopType: StopType? = null
    ) = flow<StopsResponse?> {
        val response = spoApiTsp.getStopsByName(
            queryString,
            latitude,
            longitude,
            maxCount,
            stopType?.value
        )

        if (response.isSuccessful) {
            emit(response.body())
        } else {
            Log.e("TPERepository", response.errorBody().toString())
            emit(null)
        }

    }.flowOn(Dispatchers.IO)

    /**
     * Logs entry, then returns the trip body, or null for an unsuccessful response or any
     * Throwable.
     */
    suspend fun getTripDetails(tripId: Int): TripDetailsResponse? {
        Log.d("TPERepository", "getTripDetails")

        return try {
            val response = spoApiTsp.getTripDetails(tripId)

            return try {
                if (response.isSuccessful) {
                    response.body()
                } else {
                    Log.d("TPERepository", "getTripDetails is NOT successful. Error: ${response.code()} - ${response.errorBody()}")
                    null
                }
            } catch (ex: Throwable) {
                Log.d("TPERepository", "getTripDetails throws error")
                null
            }

        } catch (ex: Throwable) {
            Log.d("TPERepository", "getTripDetails throws error")
            null
        }
    }

    /**
     * Delegates to the client's getWalkingBetweenLocation with the same nested-catch pattern as
     * getRoutesModel. On failure it logs and returns null.
     */
    suspend fun getWalkingRoute(
        originLatitude: Double,
        originLongitude: Double,
        destinationLatitude: Double,
        destinationLongitude: Double
    ): WalkingRouteResponse? {
        Log.d("TPERepository", "getWalkingRoute")

        return try {
            val response = spoApiTsp.getWalkingBetweenLocation(
                originLatitude,
                originLongitude,
                destinationLatitude,
                destinationLongitude
            )

            return try {
                if (response.isSuccessful) {
                    response.body()
                } else {
                    Log.d("TPERepository", "getWalkingRoute is NOT successful. Error: ${response.code()} - ${response.errorBody()}")
                    null
                }
            } catch (ex: Throwable) {
                Log.d("TPERepository", "getWalkingRoute throws error")
                null
            }

        } catch (ex: Throwable) {
            Log.d("TPERepository", "getWalkingRoute throws error")
            null
        }
    }
}
