package pl.fenteto.module.network.repository

import pl.fenteto.module.network.models.ApiTPEModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.SpoApiTsp
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparturesResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.poi.NearestPoisResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route.ModelRouteResponse
import retrofit2.Response

/*
 * TSPRepository names the query values of the planner calls by what they mean to it (the platform
 * as the scheduled stop, the line filter as vehicle types, the POI type by its Tripla id, a route
 * by the trip and the two stop orders that bound it). These forms pass each value to the query
 * parameter the planner API gives it, for the proxy (SpoApiTsp) and the direct client
 * (ApiTPEModel) alike.
 */

suspend fun SpoApiTsp.getDeparturesFromStop(
    stopId: Int,
    scheduledStopId: Int,
    dateTime: String,
    maxCount: Int,
    maxMinutes: Int,
    vehicleType: List<Int>?
): Response<PlannedDeparturesResponse> =
    getDeparturesFromStop(stopId = stopId, platform = scheduledStopId, dateTime = dateTime,
        maxCount = maxCount, maxMinutes = maxMinutes, lineIds = vehicleType)

suspend fun ApiTPEModel.getDeparturesFromStop(
    stopId: Int,
    scheduledStopId: Int,
    dateTime: String,
    maxCount: Int,
    maxMinutes: Int,
    vehicleType: List<Int>?
): Response<PlannedDeparturesResponse> =
    getDeparturesFromStop(stopId = stopId, platform = scheduledStopId, dateTime = dateTime,
        maxCount = maxCount, maxMinutes = maxMinutes, lineIds = vehicleType)

suspend fun SpoApiTsp.getNearestPois(
    latitude: Double,
    longitude: Double,
    maxCount: Int,
    radiusMeters: Int,
    poiTriplaId: Int?
): Response<NearestPoisResponse> =
    getNearestPois(latitude = latitude, longitude = longitude, maxCount = maxCount,
        radiusMeters = radiusMeters, poiType = poiTriplaId)

suspend fun ApiTPEModel.getNearestPois(
    latitude: Double,
    longitude: Double,
    maxCount: Int,
    radiusMeters: Int,
    poiTriplaId: Int?
): Response<NearestPoisResponse> =
    getNearestPois(latitude = latitude, longitude = longitude, maxCount = maxCount,
        radiusMeters = radiusMeters, poiType = poiTriplaId)

suspend fun SpoApiTsp.getRoutesModel(routeId: Int, firstId: Int?, secondId: Int?): Response<ModelRouteResponse> =
    getRoutesModel(tripId = routeId, orderFrom = firstId, orderTo = secondId)

suspend fun ApiTPEModel.getRoutesModel(routeId: Int, firstId: Int?, secondId: Int?): Response<ModelRouteResponse> =
    getRoutesModel(tripId = routeId, orderFrom = firstId, orderTo = secondId)

suspend fun pl.fenteto.module.network.models.ApiTSMModel.getStops(
    stopId: Int?
): Response<pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.stop.StopsResponse> =
    getStops(stopID = stopId)
