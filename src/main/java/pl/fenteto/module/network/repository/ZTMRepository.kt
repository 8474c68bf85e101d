/*
 * Wraps a lazily created ZTM API client in three cold flows that run on the IO dispatcher: forward
 * geocoding, reverse geocoding and trip planning. The two geo flows emit the response body, or its
 * results list, on success; on an HTTP failure they log through LogManager and emit null. The trip
 * flow builds a request from the search filters, undoes string escaping in the returned JSON,
 * parses it and maps each suggestion to a Connection. Unlike the geo flows, an HTTP failure in
 * trip is logged and then thrown, so collectors must catch it.
 */
package pl.fenteto.module.network.repository

import android.util.Log
import dagger.Lazy
import app.events.buildLogMessage
import app.events.parseDefaultDate
import app.events.toThrowable
import app.filters.SearchFilters
import json.JsonMapper
import app.logarchive.LogManager
import app.logarchive.TimeRepository
import kotlin.math.roundToInt
import app.transit.mapper.ConnectionSegmentMapper
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.module.network.models.ApiZTMModel
import pl.fenteto.module.network.models.ztm.geo.GeoResponse
import pl.fenteto.module.network.models.ztm.geo.Result
import pl.fenteto.module.network.models.ztm.tp.Trip
import pl.fenteto.module.network.models.ztm.tp.TripBodyRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Connection
import java.util.concurrent.TimeUnit.MILLISECONDS

class ZTMRepository(
    private val apiZTMClient: Lazy<ApiZTMModel>,
    private val timeRepository: TimeRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val logRepository: LogManager,
) {
    /**
     * Produces 14 digits with no separators, at second precision.
     */
    private val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
    private val ztmDataAdapter = ConnectionSegmentMapper()

    /**
     * The request runs again on every collection, and the client is only created by Lazy.get() at
     * the first collection of any flow here.
     */
    fun getGeo(query: String): Flow<GeoResponse?> = flow {
        val response = apiZTMClient.get().getGeo(query)
        if (response.isSuccessful) {
            emit(response.body())
        } else {
            logRepository.recordError(
                buildLogMessage(
                    correlationId = "",
                    className = this@ZTMRepository.javaClass.simpleName,
                    methodName = "getGeo",
                ), response.toThrowable()
            )
            emit(null)
        }
    }.flowOn(ioDispatcher)

    /**
     * A failed call and a successful call with a null body both emit null, so collectors cannot
     * tell them apart.
     */
    fun getReverseGeo(latitude: Double, longitude: Double): Flow<List<Result>?> = flow {
        val response = apiZTMClient.get().getReverseGeo(latitude, longitude)
        if (response.isSuccessful) {
            emit(response.body()?.results)
        } else {
            logRepository.recordError(
                buildLogMessage(
                    correlationId = "",
                    className = this@ZTMRepository.javaClass.simpleName,
                    methodName = "getReverseGeo",
                ), response.toThrowable()
            )
            emit(null)
        }
    }.flowOn(ioDispatcher)

    /**
     * A null time falls back to the current time from timeRepository, with its offset dropped
     * before formatting.
     */
    fun parseLocalDateTime(time: LocalDateTime?): String {
        return time?.let { dateTimeFormatter.format(it) }
            ?: timeRepository.currentOffsetDateTime().toLocalDateTime().let { dateTimeFormatter.format(it) }
    }

    fun trip(
        tripFrom: String,
        tripFromLat: Double,
        tripFromLon: Double,
        tripTo: String,
        tripToLat: Double,
        tripToLon: Double,
        datetime: String,
        filters: SearchFilters
    ): Flow<List<Connection>?> = flow {
        // Modes are joined with commas in a fixed order, so showBus and showTrain alone give
        // "bus,train".
        var transportModesString = ""

        if (filters.showBus) {
            transportModesString += "bus"
        }
        if (filters.showTram) {
            if (transportModesString.isNotEmpty()) transportModesString += ","
            transportModesString += "tram"
        }
        if (filters.showMetro) {
            if (transportModesString.isNotEmpty()) transportModesString += ","
            transportModesString += "trolleybus"
        }
        if (filters.showTrain) {
            if (transportModesString.isNotEmpty()) transportModesString += ","
            transportModesString += "train"
        }

        // An empty mode string is sent as null. minTransferTime is multiplied by 60, so 3 is sent
        // as 180.
        val response = apiZTMClient.get().trip(
            TripBodyRequest(
                tripFrom = tripFrom,
                tripFromLat = tripFromLat,
                tripFromLon = tripFromLon,
                tripTo = tripTo,
                tripToLat = tripToLat,
                tripToLon = tripToLon,
                datetime = datetime,
                transportModes = if (transportModesString.isEmpty()) null else transportModesString,
                minTransferTime = filters.minTransferTime * 60,
                bestFilter = filters.sortBy
            )
        )
        if (response.isSuccessful) {
            val rawJson = response.body()
            // The body text "null" is rejected as well as a Kotlin null.
            if (rawJson != null && rawJson != "null") {
                // Mapowanie wyniku zapytania do modelu aplikacji
                val connectionList = mutableListOf<Connection>()
                try {
                    // Usunięcie zbędnych cudzysłowów i ucieczek znaków
                    val json = rawJson
                        .replace("\"{", "{").replace("}\"", "}").replace("\\\"", "\"").replace("\\u", "u")
                    val body = JsonMapper().parse<Trip>(Trip::class.java, json)
                    for (suggest in body.suggests) {
                        val mappedSteps = ztmDataAdapter.convertSteps(suggest.mainSteps)

                        val pathEnd = mappedSteps.lastOrNull()?.arrivalTimeTo?.parseDefaultDate()
                        val pathStart = mappedSteps.firstOrNull()?.departureTimeFrom?.parseDefaultDate()

                        // A suggestion whose first departure or last arrival is missing or
                        // unparsable is dropped rather than emitted with a zero duration.
                        if (pathEnd == null || pathStart == null) continue

                        // The walk distance is truncated to Int, and a null becomes 0.
                        val distanceToWalk = suggest.walkDistance?.toInt() ?: 0
                        val timeToStation = 0
                        // Example: 08:00:00 to 08:47:30 is 2850 s, so 47.5 minutes is passed to
                        // roundToInt.
                        val durationInSeconds =
                            (MILLISECONDS.toMillis(pathEnd.time) - MILLISECONDS.toMillis(pathStart.time)).toDouble() / 1000
                        // roundToInt rounds half up, so the 47.5 minutes in the example becomes
                        // 48.
                        val journeyTimeInMinutes = (durationInSeconds / 60).roundToInt()
                        val changesNumber = suggest.transfers.toByte()
                        // Integer division truncates, so 150 becomes 2 and null becomes 0.
                        val waiting = (suggest.waitingTime ?: 0) / 60

                        // The arguments are positional, and the two nulls leave those Connection
                        // fields unset.
                        connectionList += Connection(
                            distanceToWalk,
                            journeyTimeInMinutes,
                            timeToStation,
                            waiting,
                            changesNumber,
                            null,
                            null,
                            mappedSteps
                        )
                    }
                } catch (e: Throwable) {
                    // Błąd parsowania jest pomijany, emitowane są połączenia zmapowane do tej pory
                }
                // After a parse error this can be a partial or empty list, which is still emitted.
                emit(connectionList.toList())
            } else {
                // This case is written only to Logcat, not to logRepository.
                Log.e("ZTMRepository", "ZTM API response nullable data.")
                emit(null)
            }
        } else {
            val err = response.toThrowable()
            logRepository.recordError(
                buildLogMessage(
                    correlationId = "",
                    className = this@ZTMRepository.javaClass.simpleName,
                    methodName = "trip",
                ), err
            )
            // The exception message is the raw error body, or empty if there is none, and it ends
            // the flow.
            throw Exception(response.errorBody()?.string().orEmpty())
        }
    }.flowOn(ioDispatcher)
}
