/*
 * Declares Retrofit endpoints that search complaints and submit a new one, with request-tracking
 * ids passed as headers on submission.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.csg

import pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn.ComplaintRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn.ComplaintsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SpoApiCsg {
    /**
     * pageNumber and pageSize are non-null with defaults of 1 and 100, so every call sends them,
     * and null filters are omitted; for example, getComplaints(cid = "X") requests
     * v1/complaints?pageNumber=1&pageSize=100&cid=X.
     */
    @GET("v1/complaints")
    suspend fun getComplaints(
        @Query("pageNumber") pageNumber: Int = 1,
        @Query("pageSize") pageSize: Int = 100,
        @Query("sort") sort: String? = null,
        @Query("cid") cid: String? = null,
        @Query("claimId") claimId: Int? = null,
        @Query("clientAccountId") clientAccountId: Int? = null,
        @Query("eMail") eMail: String? = null,
        @Query("idNumber") idNumber: String? = null,
        @Query("surname") surname: String? = null,
        @Query("claimDateFrom") claimDateFrom: String? = null,
    ): Response<ComplaintsResponse>

    /**
     * All three headers are required non-null strings, and the reply body is read as a String
     * rather than a parsed model.
     */
    @POST("v1/complaints")
    suspend fun complaint(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestId: String,
        @Header("spo-previousrequestId") previousRequestId: String,
        @Body request: ComplaintRequest
    ): Response<String>
}
