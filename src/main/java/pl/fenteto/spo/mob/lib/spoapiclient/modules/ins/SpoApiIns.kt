package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins

import okhttp3.RequestBody
import okhttp3.ResponseBody
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.clientaccountid.ClientAccountIdResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.creditfeeaccount.PutFeeAccountUsedStatusRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.creditfeeaccount.RegisterFeeAccountRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.dmn.CreateInspectionV3Request
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.dmn.EnterNoTicketInspectionsRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.dmn.EnterNoTicketInspectionsV2Request
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.dmn.EnterNoTicketInspectionsV3Request
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.dmn.EnterNoTicketInspectionsV4Request
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.dmn.PenaltyCounterResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.inspections.GetInspectionsV2Response
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for the inspection endpoints. Every method returns a Response, so a non-2xx
 * status does not throw and callers must check isSuccessful. Nullable header and query arguments
 * passed as null are left out of the request entirely. Each spo-requestID / spo-previousrequestId
 * pair is optional, while spo-deviceid is always required.
 */
interface SpoApiIns {

    /**
     * Create new inspection record.
     * @param spoDeviceId SPO device ID
     * @param request new inspection data
     * @return perform operation result
     */
    @POST("inspections")
    suspend fun createInspection(
        @Body request: CreateInspectionRequest,
        @Header("spo-deviceid") spoDeviceId: String,
        @Header("spo-requestID") spoRequestId: String?,
        @Header("spo-previousrequestId") spoPreviousRequestId: String?
    ): Response<ResponseBody>

    /**
     * Get inspections list for specified/ requested companies.
     * @param companyId comma separated ID list of companies for which inspections should be retrieved
     * @return perform operation result with inspections list
     */
    @GET("inspections")
    suspend fun getInspections(@Query("companyId") companyId: String): Response<GetInspectionsResponse>

    /**
     * Get inspections list for specified/ requested companies.
     * All parameters are optional inspection data filters.
     * @return perform operation result with inspections list
     */
    @GET("v2/inspections")
    suspend fun getInspectionsV2(
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("cardType") cardType: String? = null,
        @Query("clientAccountId") clientAccountId: Int? = null,
        @Query("clientIdId") clientIdId: Int? = null,
        @Query("clientIdIdentifier") clientIdIdentifier: String? = null,
        @Query("clientIdToken") clientIdToken: String? = null,
        @Query("clientIdType") clientIdType: String? = null,
        @Query("companyId") companyId: Int? = null,
        @Query("contractClass") contractClass: String? = null,
        @Query("contractId") contractId: Int? = null,
        @Query("contractType") contractType: String? = null,
        @Query("deviceSeries") deviceSeries: String? = null,
        @Query("deviceType") deviceType: String? = null,
        @Query("inspectionDate") inspectionDate: String? = null,
        @Query("servicedClientId") servicedClientId: Int? = null,
        @Query("shiftId") shiftId: Int? = null,
        @Query("userProfile") userProfile: String? = null,
        @Query("inspectionDateFrom") inspectionDateFrom: String? = null,
        @Query("inspectionDateTo") inspectionDateTo: String? = null
    ): Response<GetInspectionsV2Response>

    /**
     * Create new inspection record.
     * @param spoDeviceId SPO device ID
     * @param request new inspection data
     * @return perform operation result
     */
    @POST("v2/inspections")
    suspend fun createInspectionV2(
            @Body request: pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.dmn.CreateInspectionRequest,
            @Header("spo-deviceid") spoDeviceId: String,
            @Header("spo-requestID") spoRequestId: String?,
            @Header("spo-previousrequestId") spoPreviousRequestId: String?
    ): Response<ResponseBody>

    /**
     * Create new inspection record.
     * @param spoDeviceId SPO device ID
     * @param request new inspection data
     * @return perform operation result
     */
    @POST("v3/inspections")
    suspend fun createInspectionV3(
        @Body request: CreateInspectionV3Request,
        @Header("spo-deviceid") spoDeviceId: String,
        @Header("spo-requestID") spoRequestId: String?,
        @Header("spo-previousrequestId") spoPreviousRequestId: String?
    ): Response<ResponseBody>

    /**
     * register credit fee account
     * @param request register credit fee account data
     * @return perform operation result
     */
    @POST("v1/creditfeeaccounts")
    suspend fun registerFeeAccount(
            @Body request: RegisterFeeAccountRequest
    ): Response<ResponseBody>

    /**
     * Update fee account used status for specified ID.
     * @param id credit fee ID for which status should be changed
     * @param request use status update data
     * @return perform operation result
     */
    @PUT("v1/creditfeeaccounts/{id}")
    suspend fun putFeeAccountUsedStatus(
            @Path("id") id: String,
            @Body request: PutFeeAccountUsedStatusRequest
    ): Response<ResponseBody>

    /**
     * Get counter value for the credit fees.
     * @param request request data
     * @return perform operation result
     */
    @POST("counterforcreditfees")
    suspend fun counterForCreditFees(
            @Body request: CounterForCreditFeesRequest
    ): Response<CounterForCreditFeesResponse>

    /**
     * Create new inspection record, version 2.
     * @param spoDeviceId SPO device ID
     * @param request new inspection data
     * @return perform operation result
     */
    @POST("v2/inspections")
    suspend fun createInspection_v2(
        @Body request: CreateInspectionRequest,
        @Header("spo-deviceid") spoDeviceId: String,
        @Header("spo-requestID") spoRequestId: String?,
        @Header("spo-previousrequestId") spoPreviousRequestId: String?
    ): Response<ResponseBody>

    /**
     * Get inspections list for specified/ requested companies, version 2.
     * @param companyId comma separated ID list of companies for which inspections should be retrieved
     * @return perform operation result with inspections list
     */
    @GET("v2/inspections")
    suspend fun getInspections_v2(@Query("companyId") companyId: String): Response<GetInspectionsResponse>

    /**
     * Create multiple new inspection records.
     * @param spoDeviceId SPO device ID
     * @param requestBody new inspection data body
     * @return perform operation result
     */
    @POST("inspections/bulkCreation")
    suspend fun createMultipleInspection(
        @Body requestBody: RequestBody,
        @Header("spo-deviceid") spoDeviceId: String,
        @Header("spo-requestID") spoRequestId: String?,
        @Header("spo-previousrequestId") spoPreviousRequestId: String?
    ): Response<ResponseBody>

    /**
     * Create multiple new inspection records, version 2.
     * @param spoDeviceId SPO device ID
     * @param requestBody new inspection data body
     * @return perform operation result
     */
    @POST("v2/inspections/bulkCreation")
    suspend fun createMultipleInspection_v2(
            @Body requestBody: RequestBody,
            @Header("spo-deviceid") spoDeviceId: String,
            @Header("spo-requestID") spoRequestId: String?,
            @Header("spo-previousrequestId") spoPreviousRequestId: String?
    ): Response<ResponseBody>

    /**
     * Enter inspections with ticket.
     * @param spoDeviceId SPO device ID
     * @param request multiple inspection data request body
     * @return perform operation result
     */
    @POST("enterinspections")
    suspend fun enterInspections(
        @Body request: EnterInspectionsRequest,
        @Header("spo-deviceid") spoDeviceId: String,
        @Header("spo-requestID") spoRequestId: String?,
        @Header("spo-previousrequestId") spoPreviousRequestId: String?
    ): Response<ResponseBody>

    /**
     * Enter inspections without ticket
     * @param spoDeviceId SPO device ID
     * @param request inspection data request body
     * @return perform operation result
     */
    @POST("enternoticketinspections")
    suspend fun enterNoTicketInspection(
            @Body request: EnterNoTicketInspectionsRequest,
            @Header("spo-deviceid") spoDeviceId: String,
            @Header("spo-requestID") spoRequestId: String?,
            @Header("spo-previousrequestId") spoPreviousRequestId: String?
    ): Response<ResponseBody>

    /**
     * Get penalty counter for the specified inspector.
     * @param inspectorId inspector ID
     * @return perform operation result
     */
    @GET("v1/penaltycounters/{inspectorId}")
    suspend fun getPenaltyCounter(@Path("inspectorId") inspectorId: String):
            Response<PenaltyCounterResponse>

    /**
     * Enter inspections without ticket v2
     * @param spoDeviceId SPO device ID
     * @param request inspection data request body
     * @return perform operation result
     */
    @POST("v2/enternoticketinspections")
    suspend fun enterNoTicketInspectionV2(
            @Body request: EnterNoTicketInspectionsV2Request,
            @Header("spo-deviceid") spoDeviceId: String,
            @Header("spo-requestID") spoRequestId: String?,
            @Header("spo-previousrequestId") spoPreviousRequestId: String?
    ): Response<ResponseBody>

    /**
     * Version 3 of the no-ticket entry, with its own request type. It uses the same header set as
     * the other versions, so a retry can reuse the earlier request ID as spo-previousrequestId.
     */
    @POST("v3/enternoticketinspections")
    suspend fun enterNoTicketInspectionV3(
            @Body request: EnterNoTicketInspectionsV3Request,
            @Header("spo-deviceid") spoDeviceId: String,
            @Header("spo-requestID") spoRequestId: String?,
            @Header("spo-previousrequestId") spoPreviousRequestId: String?
    ): Response<ResponseBody>

    /**
     * Reads v2/inspections, which getInspectionsV2 and getInspections_v2 also call, but maps the
     * body to ClientAccountIdResponse. That type expects inspections under _embedded, with paging
     * data in page. Paging is required here, and the date filters are optional and left out when
     * null.
     */
    @GET("v2/inspections")
    suspend fun getClientAccountId(
        @Query("clientAccountId") clientAccountId: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("inspectionDateFrom") inspectionDateFrom: String? = null,
        @Query("inspectionDateTo") inspectionDateTo: String? = null,
        @Query("inspectionDate") inspectionDate: String? = null
    ): Response<ClientAccountIdResponse>

    /**
     * Version 4 of the no-ticket entry. It only differs from version 3 in path and request type,
     * and the headers follow the same nullability rules.
     */
    @POST("v4/enternoticketinspections")
    suspend fun enterNoTicketInspectionV4(
        @Body request: EnterNoTicketInspectionsV4Request,
        @Header("spo-deviceid") spoDeviceId: String,
        @Header("spo-requestID") spoRequestId: String?,
        @Header("spo-previousrequestId") spoPreviousRequestId: String?
    ): Response<ResponseBody>

    /**
     * Same path and response type as the overload above, without the date filters. A positional
     * call with three Ints resolves here, because Kotlin prefers the candidate that needs no
     * default values. Removing this overload would silently route such calls to the other one,
     * which still sends no dates because they default to null.
     */
    @GET("v2/inspections")
    suspend fun getClientAccountId(
        @Query("clientAccountId") clientAccountId: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Response<ClientAccountIdResponse>

    /**
     * Same query shape as the three-argument getClientAccountId, but against v3/inspections. The
     * body is read into the same ClientAccountIdResponse, whose Embedded holds separate V2 and V3
     * lists.
     */
    @GET("v3/inspections")
    suspend fun getClientAccountIdV3(
        @Query("clientAccountId") clientAccountId: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Response<ClientAccountIdResponse>

    /**
     * Filtered variant of the overload above, on the same path. pageNumber and pageSize come after
     * the defaulted filters, so a caller that skips any filter must pass them by name. Every null
     * filter is left out of the query. For example, clientAccountId = 7, pageNumber = 0, pageSize
     * = 20 sends only those three parameters. A positional call with three Ints cannot reach this
     * overload, because the first parameter is a String.
     */
    @GET("v3/inspections")
    suspend fun getClientAccountIdV3(
        @Query("cardType") cardType: String? = null,
        @Query("clientIdId") clientIdId: Int? = null,
        @Query("clientIdIdentifier") clientIdIdentifier: String? = null,
        @Query("clientIdToken") clientIdToken: String? = null,
        @Query("clientIdType") clientIdType: String? = null,
        @Query("clientAccountId") clientAccountId: Int? = null,
        @Query("companyId") companyId: Int? = null,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("inspectionDateFrom") inspectionDateFrom: String? = null,
        @Query("inspectionDateTo") inspectionDateTo: String? = null,
        @Query("inspectionDate") inspectionDate: String? = null
    ): Response<ClientAccountIdResponse>
}
