/*
 * Keeps a local copy of transit stops and their lines in step with the remote stops API and a
 * bundled JSON asset, and answers stop, nearest-stop and claims queries. Remote pages reach the
 * database through storeStops, which both fetchStopsAsync and getStops use, while fetchStops only
 * fills the in-memory stop list and fetchTsdFromJSON seeds the database from the asset. The
 * TSD_STOPS_LAST_SYNC preference is written after each stored page and limits remote reloads to
 * one per SYNC_PERIOD, and an integer cache version preference limits the asset import. The stop
 * list and the rides cache are in-memory state shared by every caller of one instance.
 */
package pl.fenteto.module.network.repository

import android.util.Log
import app.ixmenix.GeoDistance
import app.events.ErrorUtils
import app.location.EncryptedPrefsStore
import app.logarchive.LogManager
import app.stops.Line2
import app.stops.Stop2
import app.stops.StopDao
import app.selrirel.StopTypeMapper
import app.selrirel.SelriRel
import app.selrirel.readAssetText
import com.google.gson.JsonParseException
import json.JsonMapper
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.SpoApiTsd
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.ClaimResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.GetStopsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo.RidesResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.line.PassingLine
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStop

/**
 * Repository for tsd related data access.
 */
class TSDRepository constructor(
    private val storeManager: EncryptedPrefsStore,
    private val assetsReader: SelriRel,
    private val tsdDao: StopDao,
    private val spoApiTsdApiAccessToken: Provider<SpoApiTsd>,
    private val spoApiTsdSpoBearerToken: Provider<SpoApiTsd>,
    private val ioDispatcher: CoroutineDispatcher,
    private val logRepository: LogManager
) {
    private val TAG = "TSDRepository"
    /**
     * Rides in insertion order, at most one per rideId; callers read them through
     * melreRixResourcesCache as a copy.
     */
    private val _melreRixResourcesCache: MutableList<RidesResponse> = mutableListOf()
    /**
     * Filled by fetchStops and storeStops; entries are only ever appended in this class, so
     * repeated fetches add the same stops again.
     */
    private val _stopResourceList = mutableListOf<GetStopsResponse.Embedded.SPOStopResource>()
    /**
     * Turns the API stop type into the value stored, as text, in each stop row.
     */
    private val tsdStopsToStopsByNameAdapter = StopTypeMapper()

    /**
     * True once more than SYNC_PERIOD milliseconds have passed since the stored sync time, and
     * true when no time is stored, because the default is 0. For example, a last sync at 1,000,000
     * ms gives 87,400,000, so any current time past that returns true.
     */
    private fun shouldSync(): Boolean {
        val lastSync = storeManager.getPreferences().getLong(TSD_STOPS_LAST_SYNC, 0)
        val lastSyncPeriod = lastSync + SYNC_PERIOD
        val current = System.currentTimeMillis()
        // The comparison is strict, so exactly one period after the last sync still returns false.
        return lastSyncPeriod - current < 0
    }

    /**
     * Returns the live backing list, not a copy, so callers see later appends and can change it.
     */
    val stopList: MutableList<GetStopsResponse.Embedded.SPOStopResource> get() = _stopResourceList

    /**
     * Ignores a null response and any response whose rideId equals one already cached, so the
     * first response for a ride is kept and later ones are dropped.
     */
    fun addRidesToMelreRixResourcesCache(response: RidesResponse?) {
        response?.let {
            val isRideIdExists =
                _melreRixResourcesCache.find { it?.rideId == response.rideId } != null
            if (!isRideIdExists) {
                _melreRixResourcesCache.add(response)
            }
        }
    }

    /**
     * A snapshot copy; later additions do not appear in a list already returned.
     */
    val melreRixResourcesCache: List<RidesResponse> get() = _melreRixResourcesCache.toList()

    companion object {
        const val TSD_STOPS_LAST_SYNC = "tsd_stops_last_sync"
        // One day in milliseconds, 86,400,000, which fits in an Int and is widened when added to
        // the Long sync time.
        const val SYNC_PERIOD: Int = 1000 * 60 * 60 * 24
    }

    /**
     * Pages through the remote stops and appends them to the in-memory list only, without touching
     * the database or the sync time. It emits false and ends if page 1 fails, and emits true and
     * stops once page 5 has been requested; with fewer than five pages or no page count it
     * completes without emitting. For example, 8 pages fetches pages 1 to 5 and emits true, while
     * 3 pages fetches 1 to 3 and emits nothing.
     */
    fun fetchStops(): Flow<Boolean> {
        return flow {
            val apiResult = spoApiTsdApiAccessToken.get().getStops(
                showingLines = true,
                currentPage = 1
            )
            if (apiResult.isSuccessful) {
                val data = apiResult.body()
                val embedded = data?.embedded
                embedded?.SPOStopResourceList?.let { resources ->
                    _stopResourceList.addAll(
                        resources
                    )
                }
            } else {
                val errorBody = apiResult.errorBody()
                Log.e(TAG, errorBody.toString())
                emit(false)
                return@flow
            }

            val currentPage = 2

            // Taken from the page-1 answer; a null count skips the loop entirely.
            val lastPage = apiResult.body()?.page?.totalPages

            if (lastPage != null) {
                for (nextPage in currentPage..lastPage.toInt()) {
                    val result = spoApiTsdApiAccessToken.get().getStops(
                        showingLines = true,
                        currentPage = nextPage
                    )
                    // A failed later page is skipped without logging and the loop goes on.
                    if (result.isSuccessful) {
                        val data = result.body()
                        val embedded = data?.embedded
                        embedded?.SPOStopResourceList?.let { resources ->
                            _stopResourceList.addAll(
                                resources
                            )
                        }
                    }
                    // Checked after the page's own fetch, so page 5 is already in the list when
                    // true is emitted.
                    if (nextPage == 5) {
                        emit(true)
                        break
                    }
                    if (nextPage == lastPage.toInt()) {
                        return@flow
                    }
                }
            }
        }.flowOn(ioDispatcher)
    }

    /**
     * Fetches one page with the access-token client and hands the answer to storeStops, which logs
     * an unsuccessful answer instead of returning it.
     */
    suspend fun getStops(nextPage: Int) = storeStops(spoApiTsdApiAccessToken.get().getStops(true, nextPage))

    /** Writes one answered page of stops to the database and the in-memory list. */
    suspend fun storeStops(result: retrofit2.Response<GetStopsResponse>) {
        if (result.isSuccessful) {
            // A successful answer with no body, embedded part or list ends here, before the DAO
            // calls, the sync time and the in-memory list.
            val stopResources = result.body()?.embedded?.SPOStopResourceList ?: return
            // Both DAO calls run once per stored page, before that page's inserts.
            tsdDao.getUpdateResult()
            tsdDao.refreshStops()
            val officeDataSource = tsdDao
            stopResources.forEach { stop ->
                officeDataSource.let {
                    // The id returned by insertStop becomes the first Line2 value of each of this
                    // stop's lines. Missing stop and main stop ids become -1 and a missing enabled
                    // flag becomes true; a name or description that is not a String becomes null,
                    // and so does a coordinate that does not parse as a number.
                    val id = it.insertStop(
                        Stop2(
                            stop?.stopId ?: -1,
                            stop?.enabled ?: true,
                            stop?.lastModification,
                            stop?.stopCode,
                            tsdStopsToStopsByNameAdapter.toStopTypeValue(stop?.stopType).toString(),
                            stop?.stopName as? String,
                            stop?.stopDescription as? String,
                            stop?.mainStopId ?: -1,
                            stop?.parentStation,
                            stop?.tolerance,
                            stop?.areaId,
                            stop?.areaCode,
                            stop?.areaDescription,
                            stop?.organizationId,
                            stop?.orgCode,
                            stop?.orgDescription,
                            stop?.latitude?.let { lat -> lat.toDoubleOrNull() },
                            stop?.longitude?.let { lon -> lon.toDoubleOrNull() },
                            stop?.stopTypeDescription,
                            stop?.stakeNumber,
                            stop?.stakeTypeCode
                        )
                    )

                    // Each line also carries the stop's API id, or -1 when it is absent.
                    stop?.linesResource?.forEach { line ->
                        it.insertLine(
                            Line2(
                                id, stop.stopId ?: -1, line?.lineCode,
                                line?.lineDescription, line?.lineType,
                                line?.longName, line?.lineId
                            )
                        )
                    }
                }
            }

            // Written after every successful page, so a single stored page makes shouldSync false
            // for the next day.
            storeManager.putValue(System.currentTimeMillis(), TSD_STOPS_LAST_SYNC)
            _stopResourceList.addAll(stopResources)
        } else {
            // An unsuccessful answer stores nothing and leaves the sync time unchanged.
            val throwable = ErrorUtils.toThrowable(result)
            val message = ErrorUtils.buildMessage("", TAG, "apiResult")
            logRepository.recordError(message, throwable)
        }
    }

    /**
     * With an empty database it always loads every page; with stored stops it reloads only when
     * shouldSync is true. Page 1 is fetched first to learn the page count, then pages 2 to N run
     * as concurrent child coroutines, and the call returns only after all of them finish; if one
     * throws, coroutineScope cancels the rest and rethrows. For example, a page count of 4 starts
     * three children, for pages 2, 3 and 4.
     */
    suspend fun fetchStopsAsync() {
        return coroutineScope {
            val db = tsdDao

            if (db.getStopsWithLines().isNotEmpty()) {
                if (shouldSync()) {
                    var apiResult = spoApiTsdApiAccessToken.get().getStops(
                        showingLines = true,
                        currentPage = 1
                    )

                    // A failed page 1 ends the call with nothing stored and nothing logged.
                    if (apiResult.isSuccessful) {
                        // Page 1, like pages 2 onward, goes into the in-memory list and the
                        // database, from the answer already in hand.
                        storeStops(apiResult)
                        val page = apiResult.body()?.page?.totalPages
                        // A missing page count becomes 0, so only page 1 is stored.
                        val totalPages = page?.toInt() ?: 0
                        if (totalPages > 1) {
                            val deferred = mutableListOf<Job>()
                            for (nextPage in 2..totalPages) {
                                deferred.add(launch {
                                    getStops(nextPage)
                                })
                            }
                            deferred.joinAll()
                        }
                    }
                } else {
                    return@coroutineScope
                }
            } else {
                // No sync-time check here: an empty database is filled even within a day of the
                // last sync.
                val apiResult = spoApiTsdApiAccessToken.get().getStops(
                    showingLines = true,
                    currentPage = 1
                )

                if (apiResult.isSuccessful) {
                    storeStops(apiResult)
                    val page = apiResult.body()?.page?.totalPages
                    val totalPages = page?.toInt() ?: 0
                    if (totalPages > 1) {
                        val deferred = mutableListOf<Job>()
                        for (nextPage in 2..totalPages) {
                            deferred.add(launch {
                                getStops(nextPage)
                            })
                        }
                        deferred.joinAll()
                    }
                }
            }
        }
    }

    /**
     * Imports the bundled JSON asset unless the database already holds stops and the cache version
     * preference is 2. For example, stored stops with version 0 are imported again on top of the
     * existing rows, and an empty database is imported whatever the version.
     */
    suspend fun fetchTsdFromJSON() {
        Log.d("FETCHING", "isEmpty=${tsdDao.getStopsWithLines().isEmpty()}")
        val version = storeManager.getPreferences().getInt("TSD_STOPS_CACHE_VERSION", 0)
        val isDataBaseEmpty = tsdDao.getStopsWithLines().isEmpty()
        if (!isDataBaseEmpty && version == 2) return
        // Only a JsonParseException is caught; it yields null, so no rows are inserted.
        val data = try {
            JsonMapper().fromJson(
                GetStopsResponse::class.java,
                assetsReader.fileName.let {
                    assetsReader.context.assets.readAssetText(fileName = it)
                }
            )
        } catch (e: JsonParseException) {
            null
        }
        data?.embedded?.SPOStopResourceList?.forEach { stop ->
            tsdDao.let {
                // Same row mapping as storeStops, but without the DAO calls made before its
                // inserts, and without the sync time or the in-memory list.
                val id = it.insertStop(
                    Stop2(
                        stop?.stopId ?: -1,
                        stop?.enabled ?: true,
                        stop?.lastModification,
                        stop?.stopCode,
                        tsdStopsToStopsByNameAdapter.toStopTypeValue(stop?.stopType).toString(),
                        stop?.stopName as? String,
                        stop?.stopDescription as? String,
                        stop?.mainStopId ?: -1,
                        stop?.parentStation,
                        stop?.tolerance,
                        stop?.areaId,
                        stop?.areaCode,
                        stop?.areaDescription,
                        stop?.organizationId,
                        stop?.orgCode,
                        stop?.orgDescription,
                        stop?.latitude?.let { lat -> lat.toDoubleOrNull() },
                        stop?.longitude?.let { lon -> lon.toDoubleOrNull() },
                        stop?.stopTypeDescription,
                        stop?.stakeNumber,
                        stop?.stakeTypeCode
                    )
                )

                stop?.linesResource?.forEach { line ->
                    it.insertLine(
                        Line2(
                            id, stop.stopId ?: -1, line?.lineCode,
                            line?.lineDescription, line?.lineType,
                            line?.longName, line?.lineId
                        )
                    )
                }
            }
        }

        // Set even when parsing failed or the asset held no stops, so a later call with a
        // non-empty database returns early.
        storeManager.putValue(2, "TSD_STOPS_CACHE_VERSION")
        Log.d(
            "FETCHING",
            "isEmpty=${tsdDao.getStopsWithLines().isEmpty()}"
        )
    }

    /**
     * Emits exactly one value on ioDispatcher, using the bearer-token client: the claim list,
     * which is null when the body, embedded part or list is missing, or null after an unsuccessful
     * answer has been logged.
     */
    fun getClaims(userAccountId: String) = flow {
        val apiResult = spoApiTsdSpoBearerToken.get().claims(userAccountId)
        if (apiResult.isSuccessful) {
            val claims = apiResult.body()?.embedded?.SPOClaimLightList
            emit(claims)
        } else {
            val throwable = ErrorUtils.toThrowable(apiResult)
            val message = ErrorUtils.buildMessage("", this@TSDRepository.javaClass.simpleName, "getClaims")
            logRepository.recordError(message, throwable)
            emit(null)
        }
    }.flowOn(ioDispatcher)

    /**
     * Scans every stored stop and keeps those within radius, in the order the DAO returns them,
     * with no sorting by distance.
     */
    suspend fun getNearestStops(longitude: Double, latitude: Double, radius: Int): List<NearestStop> {
        val nearestStopList: MutableList<NearestStop> = mutableListOf()
        val localStops = tsdDao.getStopsWithLines()
        localStops.forEach { (stop, lines) ->
            val stopLatitude = stop.latitude ?: .0
            val stopLongitude = stop.longitude ?: .0
            val distance =
                GeoDistance.distance(longitude, latitude, stopLatitude, stopLongitude)
            // Inclusive, so a stop exactly at radius is kept; the distance is then truncated to an
            // Int, e.g. 149.9 becomes 149.
            if (distance <= radius) {
                nearestStopList.add(
                    NearestStop(
                        id = stop.stopId,
                        name = stop.stopName ?: "",
                        stopType = stop.stopType?.toInt() ?: -1,
                        organizationId = stop.organizationId ?: -1,
                        distance = distance.toInt(),
                        latitude = stop.latitude ?: .0,
                        longitude = stop.longitude ?: .0,
                        passingLines = lines.map { line ->
                            PassingLine(
                                line.lineId ?: -1,
                                stop.stopType?.toInt() ?: -1,
                                stop.stopType?.toInt() ?: -1,
                                line.lineCode ?: "",
                                line.lineCode?.toIntOrNull() ?: -1,
                                line.longName ?: "",
                                stop.organizationId ?: -1,
                                -1,
                                ""
                            )
                        }.toList(),
                    )
                )
            }
        }
        return nearestStopList
    }

    /**
     * Reads one stop row straight from the DAO, without the network or the in-memory list.
     */
    suspend fun getStop(id: Int): Stop2? {
        return tsdDao.getStopByLocalId(id)
    }
}
