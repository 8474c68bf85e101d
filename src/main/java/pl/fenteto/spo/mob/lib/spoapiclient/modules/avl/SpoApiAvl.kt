/*
 * Declares a Retrofit interface for reading vehicle positions through two versioned GET endpoints,
 * each taking optional paging and filter query parameters. Retrofit builds the implementation, and
 * the suspend functions run inside coroutines. Each returns the raw Response, so callers can check
 * the HTTP status before reading the body. Arguments left at null are omitted from the query
 * string.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.avl

import pl.fenteto.spo.mob.lib.spoapiclient.modules.avl.dmn.VehiclePositionResponseV1
import pl.fenteto.spo.mob.lib.spoapiclient.modules.avl.dmn.VehiclePositionResponseV2
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SpoApiAvl {
    @GET("v1/vehicleposition")
    suspend fun getVehiclepositionV1(
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("companyId") companyId: String? = null,
        @Query("vehicleCode") vehicleCode: String? = null,
        @Query("companyCode") companyCode: String? = null,
        @Query("organizatorCode") organizatorCode: String? = null
    ): Response<VehiclePositionResponseV1>

    /**
     * The V2 endpoint filters by rideId instead of companyId and decodes into
     * VehiclePositionResponseV2.
     */
    @GET("v2/vehicleposition")
    suspend fun getVehiclepositionV2(
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("companyCode") companyCode: String? = null,
        @Query("vehicleCode") vehicleCode: String? = null,
        @Query("organizatorCode") organizatorCode: String? = null,
        @Query("rideId") rideId: Int? = null
    ): Response<VehiclePositionResponseV2>
}
