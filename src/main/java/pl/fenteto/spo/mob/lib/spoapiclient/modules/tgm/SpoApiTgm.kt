/*
 * Declares a Retrofit endpoint that fetches sticker records from v1/stickers, filtered, paged and
 * sorted by optional query parameters. Callers invoke it from a coroutine, and Retrofit generates
 * the implementation that sends the GET request.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tgm

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tgm.stickers.StickersV1Response
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SpoApiTgm {
    /**
     * The relative path resolves against the base URL of the Retrofit instance. Because the result
     * is wrapped in Response, non-2xx statuses return normally with a null body, so callers must
     * check isSuccessful, while network failures still throw. Every argument defaults to null, and
     * Retrofit leaves null values out of the query string, so a call with no arguments sends no
     * filters. Dates and coordinates are sent as raw strings without formatting.
     */
    @GET("v1/stickers")
    suspend fun getStickersV1(
        @Query("pageNumber")
        pageNumber: Int? = null,
        @Query("pageSize")
        pageSize: Int? = null,
        @Query("sort")
        sort: String? = null,
        @Query("serial")
        serial: String? = null,
        @Query("checksum")
        checksum: String? = null,
        @Query("carrierId")
        carrierId: String? = null,
        @Query("organizerCode")
        organizerCode: String? = null,
        @Query("companyCode")
        companyCode: String? = null,
        @Query("sideNumber")
        sideNumber: String? = null,
        @Query("columnNumber")
        columnNumber: String? = null,
        @Query("validatorNumber")
        validatorNumber: String? = null,
        @Query("place")
        place: String? = null,
        @Query("type")
        type: String? = null,
        @Query("platformCode")
        platformCode: String? = null,
        @Query("platformStationCode")
        platformStationCode: String? = null,
        @Query("platformSocketCode")
        platformSocketCode: String? = null,
        @Query("platformDescription")
        platformDescription: String? = null,
        @Query("latitude")
        latitude: String? = null,
        @Query("longitude")
        longitude: String? = null,
        @Query("accuracy")
        accuracy: Int? = null,
        @Query("status")
        status: String? = null,
        @Query("fromDateDestroyed")
        fromDateDestroyed: String? = null,
        @Query("toDateDestroyed")
        toDateDestroyed: String? = null,
        @Query("dateDestroyed")
        dateDestroyed: String? = null,
        @Query("createdAt")
        createdAt: String? = null,
        @Query("updatedAt")
        updatedAt: String? = null
    ): Response<StickersV1Response>
}
