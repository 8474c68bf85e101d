/*
 * Declares the endpoints for applications and account consents; Retrofit generates the
 * implementation from the annotations. Each method is a suspend function returning a Response, so
 * non-2xx statuses arrive inside the Response instead of being thrown, and callers must check
 * isSuccessful before reading the body. Both POST calls need a device id, a request id and the
 * previous request id as headers, while the GET calls take only query filters.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.caa

import pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn.AccountConsentsRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn.AccountConsentsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn.CaaApplicationsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn.GetAccountConsentsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn.UpdateAccountConsentsRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.PUT
import retrofit2.http.Query

interface SpoApiCaa {

    /**
     * Retrofit leaves null query values out of the URL, so only clientAccountId, the one non-null
     * parameter, is always sent; for example, getApplications(clientAccountId = 5) requests
     * v1/caaapplications?clientAccountId=5.
     */
    @GET("v1/caaapplications")
    suspend fun getApplications(
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("applicationCode") applicationCode: String? = null,
        @Query("applicationStatus") applicationStatus: String? = null,
        @Query("applicationType") applicationType: String? = null,
        @Query("clientAccountId") clientAccountId: Int,
        @Query("clientId") clientId: Int? = null,
        @Query("passengerAccountId") passengerAccountId: String? = null,
        @Query("validOnDate") validOnDate: String? = null,
        @Query("sort") sort: String? = null
    ): Response<CaaApplicationsResponse>

    /**
     * Response<Unit> discards any body, so success is judged by the status code alone. All three
     * headers are non-null strings and are sent on every call.
     */
    @POST("v1/caaapplications")
    suspend fun createApplications(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestId: String,
        @Header("spo-previousrequestId") previousRequestId: String,
        @Body request: ApplicationRequest
    ): Response<Unit>

    /**
     * Takes the same three required headers as createApplications but, unlike it, returns a parsed
     * AccountConsentsResponse body.
     */
    @POST("v1/accountconsents")
    suspend fun createAccountConsents(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestId: String,
        @Header("spo-previousrequestId") previousRequestId: String,
        @Body request: AccountConsentsRequest
    ): Response<AccountConsentsResponse>

    /**
     * Every filter is optional, so a call with no arguments sends v1/accountconsents with no query
     * string.
     */
    @GET("v1/accountconsents")
    suspend fun accountConsents(
        @Query("applicationCode") applicationCode: String? = null,
        @Query("applicationId") applicationId: Int? = null,
        @Query("clientAccountId") clientAccountId: Int? = null,
        @Query("clientId") clientId: Int? = null,
        @Query("consentId") consentId: Int? = null,
        @Query("consentStatus") consentStatus: String? = null,
        @Query("consentType") consentType: String? = null,
        @Query("isCurrentConsent") isCurrentConsent: Boolean? = null,
        @Query("passengerAccountId") passengerAccountId: String? = null,
        @Query("validOnDate") validOnDate: String? = null
    ): Response<GetAccountConsentsResponse>

    /**
     * The consent id fills the {caaConsentId} path segment; for example, 42 gives
     * v1/accountconsents/42. No headers are attached, unlike the POST calls.
     */
    @PUT("v1/accountconsents/{caaConsentId}")
    suspend fun updateAccountConsents(
        @Path("caaConsentId") caaConsentId: Int,
        @Body request: UpdateAccountConsentsRequest
    ): Response<Unit>
}
