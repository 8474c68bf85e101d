/*
 * Declares a Retrofit service whose single suspending GET on TimeTable/Stops filters stops by any
 * mix of the listed criteria. Each parameter defaults to null, and Retrofit drops null query
 * parameters from the URL, so callers name only the filters they use.
 */
package pl.fenteto.module.network.models

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.stop.StopsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiTSMModel {
    @GET("TimeTable/Stops")
    suspend fun getStops(
        @Query(value = "companyID") companyID: Int? = null,
        @Query(value = "stopID") stopID: Int? = null,
        @Query(value = "stopExternalKey") stopExternalKey: String? = null,
        @Query(value = "stopName") stopName: String? = null,
        @Query(value = "platformNumber") platformNumber: Int? = null,
        @Query(value = "stopZoneID") stopZoneID: Int? = null,
        @Query(value = "stopZoneCode") stopZoneCode: String? = null,
        @Query(value = "tariffZoneID") tariffZoneID: Int? = null,
        @Query(value = "tariffZoneCode") tariffZoneCode: String? = null,
        @Query(value = "sortAttribute") sortAttribute: Int? = null
    ): Response<StopsResponse>
}
