/*
 * Declares Retrofit endpoints for connection searches between coordinates or stops, departure
 * boards, nearest and by-name lookups of stops, POIs and vehicles, route shapes and trip details.
 * Every method is a suspend call returning Response, so HTTP error codes arrive as unsuccessful
 * responses rather than exceptions. Network failures still throw.
 */
package pl.fenteto.module.network.models

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparturesResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.SearchResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.poi.NearestPoisResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.poi.PoisResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route.ModelRouteResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route.WalkingRouteResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStopsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Stop
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.StopsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.trip.TripDetailsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.vehicle.NearestVehiclesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiTPEModel {

    /**
     * dateTime is passed through as a ready-made string, so the caller owns its format. Only
     * vehicleType may be null, and it is then omitted from the query; every other option is always
     * sent.
     */
    @GET(value = "Connections/FromLocationToLocation")
    suspend fun getConnectionsFromLocationToLocation(
        @Query("originLatitude") originLatitude: Double,
        @Query("originLongitude") originLongitude: Double,
        @Query("destinationLatitude") destinationLatitude: Double,
        @Query("destinationLongitude") destinationLongitude: Double,
        @Query("departures") departures: Boolean,
        @Query("dateTime") dateTime: String,
        @Query("maxCount") maxCount: Int,
        @Query("maxTransfers") maxTransfers: Int,
        @Query("vehicleType") vehicleType: Int?,
        @Query("searchOptions[transferTimeReserve]") transferTimeReserve: Int,
        @Query("searchOptions[walkSpeed]") walkSpeed: Double,
        @Query("searchOptions[maxWalkingMeters]") maxWalkingMeters: Int
    ): Response<SearchResponse>

    /**
     * Every search option here is nullable and dropped from the query when null. Each list expands
     * to one repeated parameter per element, e.g. viaPoints [5, 9] gives viaPoints=5&viaPoints=9.
     * walkSpeed is an Int here, unlike the Double in the location search.
     */
    @GET(value = "Connections/FromStopToStop")
    suspend fun getConnectionsFromStopToStop(
        @Query("stopIdFrom") stopIdFrom: Int,
        @Query("stopIdTo") stopIdTo: Int,
        @Query("departures") departures: Boolean,
        @Query("dateTime") dateTime: String,
        @Query("maxCount") maxCount: Int?,
        @Query("maxTransfers") maxTransfers: Int?,
        @Query("stopType") stopType: Int?,
        @Query("searchOptions[transferTimeReserve]") transferTimeReserve: Int?,
        @Query("searchOptions[walkSpeed]") walkSpeed: Int?,
        @Query("searchOptions[maxWalkingMeters]") maxWalkingMeters: Int?,
        @Query(value = "viaPoints") viaPoints: List<Int>?,
        @Query(value = "viaBreakTimes") viaBreakTimes: List<Int>?
    ): Response<SearchResponse>

    /**
     * By default this asks for at most 10 departures within 720 minutes, i.e. the next 12 hours. A
     * null lineIds sends no line filter.
     */
    @GET(value = "Connections/DeparturesFromStop")
    suspend fun getDeparturesFromStop(
        @Query("stopId") stopId: Int,
        @Query("platform") platform: Int,
        @Query("dateTime") dateTime: String,
        @Query("maxCount") maxCount: Int = 10,
        @Query("maxMinutes") maxMinutes: Int = 720,
        @Query(value = "lineIds") lineIds: List<Int>? = null
    ): Response<PlannedDeparturesResponse>

    /**
     * Defaults ask for up to 100 POIs within 1000 metres. A null poiType sends no type filter.
     */
    @GET(value = "Pois/Nearest")
    suspend fun getNearestPois(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("maxCount") maxCount: Int = 100,
        @Query("radiusMeters") radiusMeters: Int = 1000,
        @Query("poiType") poiType: Int? = null
    ): Response<NearestPoisResponse>

    /**
     * Uses the same defaults as the POI lookup: 100 results within 1000 metres.
     */
    @GET(value = "Stops/Nearest")
    suspend fun getNearestStops(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("maxCount") maxCount: Int = 100,
        @Query("radiusMeters") radiusMeters: Int = 1000
    ): Response<NearestStopsResponse>

    /**
     * Vehicle counterpart of the stop lookup, with the same defaults.
     */
    @GET(value = "Vehicles/Nearest")
    suspend fun getNearestVehicles(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("maxCount") maxCount: Int = 100,
        @Query("radiusMeters") radiusMeters: Int = 1000
    ): Response<NearestVehiclesResponse>

    /**
     * Text search capped at 25 results by default. The coordinates are omitted when null, so the
     * search can run without a reference point.
     */
    @GET(value = "Pois/ByName")
    suspend fun getPoisByName(
        @Query("queryString") queryString: String,
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("maxCount") maxCount: Int = 25,
        @Query("poiType") poiType: Int? = null
    ): Response<PoisResponse>

    /**
     * orderFrom and orderTo are omitted when null, so by default only tripId is sent.
     */
    @GET(value = "Routes/Model")
    suspend fun getRoutesModel(
        @Query("tripId") tripId: Int,
        @Query("orderFrom") orderFrom: Int? = null,
        @Query("orderTo") orderTo: Int? = null
    ): Response<ModelRouteResponse>

    /**
     * id fills the path, e.g. 42 requests Stops/42. The body is a single Stop, not a list wrapper.
     */
    @GET(value = "Stops/{id}")
    suspend fun getStops(
        @Path("id") id: Int
    ): Response<Stop>

    /**
     * Stop counterpart of the POI name search, with the same 25-result default.
     */
    @GET(value = "Stops/ByName")
    suspend fun getStopsByName(
        @Query("queryString") queryString: String,
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("maxCount") maxCount: Int = 25,
        @Query("stopType") stopType: Int? = null
    ): Response<StopsResponse>

    @GET(value = "Trips/Detail")
    suspend fun getTripDetails(
        @Query("tripId") tripId: Int
    ): Response<TripDetailsResponse>

    /**
     * Asks for a walking route between two coordinate pairs; all four are required.
     */
    @GET(value = "Routes/WalkingBetweenLocations")
    suspend fun getWalkingBetweenLocation(
        @Query("originLatitude") originLatitude: Double,
        @Query("originLongitude") originLongitude: Double,
        @Query("destinationLatitude") destinationLatitude: Double,
        @Query("destinationLongitude") destinationLongitude: Double
    ): Response<WalkingRouteResponse>

}
