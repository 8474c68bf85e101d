/*
 * Declares Retrofit suspend calls that read passenger trips and validations and that post sets of
 * validations. Paths resolve against the client's base URL. Each call returns a Response, so
 * callers check status codes instead of catching HTTP errors.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassangerResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.ValidationsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SpoApiVal {

    /**
     * Null arguments are left out of the query string, so a call with no arguments requests bare
     * tripofpassenger; this path has no pageSize, sort or saleChannel filter.
     */
    @GET("tripofpassenger")
    suspend fun getTripOfPassenger(
        @Query("clientAccountId") clientAccountId: Int? = null,
        @Query("offerOfCompanyId") offerOfCompanyId: Int? = null,
        @Query("tProfileCode") tProfileCode: String? = null,
        @Query("startDateTimeFrom") startDateTimeFrom: String? = null,
        @Query("startDateTimeTo") startDateTimeTo: String? = null,
        @Query("sequenceType") sequenceType: String? = null,
        @Query("startDateTime") startDateTime: String? = null,
        @Query("tripStatus") tripStatus: String? = null,
        @Query("cardToken") cardToken: String? = null,
        @Query("pageNumber") pageNumber: Int? = null
    ): Response<TripOfPassangerResponse>

    /**
     * Takes the same filters as getTripOfPassenger plus pageSize, sort and saleChannel. For
     * example, passing only pageNumber = 2 sends just that one parameter.
     */
    @GET("v1/tripofpassenger")
    suspend fun getTripOfPassengerV1(
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("sort") sort: String? = null,
        @Query("clientAccountId") clientAccountId: Int? = null,
        @Query("offerOfCompanyId") offerOfCompanyId: Int? = null,
        @Query("tProfileCode") tProfileCode: String? = null,
        @Query("startDateTimeFrom") startDateTimeFrom: String? = null,
        @Query("startDateTimeTo") startDateTimeTo: String? = null,
        @Query("sequenceType") sequenceType: String? = null,
        @Query("startDateTime") startDateTime: String? = null,
        @Query("tripStatus") tripStatus: String? = null,
        @Query("cardToken") cardToken: String? = null,
        @Query("saleChannel") saleChannel: String? = null
    ): Response<TripOfPassengerResponseV1>

    /**
     * Retrofit sends the event-date strings exactly as given, with no date formatting.
     */
    @GET("v2/validations")
    suspend fun getValidations(
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("sort") sort: String? = null,
        @Query("clientAccountId") clientAccountId: Int? = null,
        @Query("fromEventDate") fromEventDate: String? = null,
        @Query("toEventDate") toEventDate: String? = null,
        @Query("validationType") validationType: String? = null
    ): Response<ValidationsResponse>

    /**
     * All three headers are non-null, so every request carries them. With a Void body, success is
     * read from the status code alone.
     */
    @POST("v1/setofvalidations")
    suspend fun setOfValidations(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestId: String,
        @Header("spo-previousrequestId") previousRequestId: String,
        @Body body: SetOfValidationsRequest
    ): Response<Void>

    /**
     * Differs from setOfValidations only in path and body type.
     */
    @POST("v2/setofvalidations")
    suspend fun setOfValidationsV2(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestId: String,
        @Header("spo-previousrequestId") previousRequestId: String,
        @Body body: SetOfValidationsRequestV2
    ): Response<Void>
}
