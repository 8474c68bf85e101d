/*
 * Retrofit interface whose suspend functions each make one HTTP call against the base URL and
 * return a Response wrapping the parsed body. Because of that Response wrapper, non-2xx replies
 * come back as values rather than exceptions, and callers must check success and read the error
 * body themselves. The functions share no state and need no call order. Overloads split by
 * parameter list, either hitting different paths (getClientIds) or the same path with fewer query
 * parameters (getHistory, getClientIdDetails).
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid

import okhttp3.ResponseBody
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientId.ClientIdBlockRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientId.ClientIdDetailsResourceResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientId.ClientIdLightsByParameterResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientId.ClientIdLightsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientId.ClientIdResourceResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientId.ClientIdStatusResource
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientidusageevents.ClientIdUsageEventResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn.ClientIdsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn.EncryptedMaTokensRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn.EncryptedMaTokensResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.verifyPassword.ClientIdPasswordRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.verifyPassword.ClientIdPasswordResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.verifyPassword.VerifyGAPassAndDetailsRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.verifyPassword.VerifyGAPassAndDetailsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SpoApiCid {
    /**
     * Unless overridden, this sends cardEnable=true, cardType=13 and clientIdType=card. It returns
     * the ClientIdsResponse from the clientId package, not the imported dmn one used by the v2
     * overload.
     */
    @GET("clientids")
    suspend fun getClientIds(
        @Query("cardNumber") cardNumber: String,
        @Query("cardEnable") cardEnabled: Boolean = true,
        @Query("cardType") cardType: String = "13",
        @Query("clientIdType") clientIdType: String = "card"
    ): Response<pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientId.ClientIdsResponse>

    /**
     * Retrofit leaves out query parameters whose value is null, so only the filters the caller
     * sets reach the server. For example, getClientIds("card", pageNumber = 2) sends
     * clientIdType=card&pageNumber=2.
     */
    @GET("v2/clientids")
    suspend fun getClientIds(
        @Query("clientIdType") clientIdType: String,
        @Query("cidStatus") cidStatus: String? = null,
        @Query("clientIdIdentifier") clientIdIdentifier: String? = null,
        @Query("clientAccountId") clientAccountId: Int? = null,
        @Query("clientId") clientId: Int? = null,
        @Query("clientIdToken") clientIdToken: String? = null,
        @Query("clientUID") clientUID: String? = null,
        @Query("expiryDateBefore") expiryDateBefore: String? = null,
        @Query("expiryDateSince") expiryDateSince: String? = null,
        @Query("lastModification") lastModification: String? = null,
        @Query("userProfile") userProfile: String? = null,
        @Query("pageNumber") pageNumber: Int? = null,
    ): Response<ClientIdsResponse>

    /**
     * Retrofit URL-encodes the id before placing it in the path.
     */
    @GET("clientids/{id}")
    suspend fun getByIdUsingGET2(@Path("id") id: String): Response<ClientIdResourceResponse>

    /**
     * The parameter is named id but is sent as the cardNumber query parameter.
     */
    @GET("clientiddetails")
    suspend fun getClientIdDetailsByCardNumber(@Query("cardNumber") id: String): Response<ClientIdDetailsResourceResponse>

    /**
     * This takes an Int id, unlike the String ids of the other path lookups.
     */
    @GET("clientidlights/{id}")
    suspend fun getClientIdLights(@Path("id") id: Int): Response<ClientIdLightsResponse>

    /**
     * Paging defaults to page 1 with 100 items. The filters left null are dropped from the query,
     * and isClientAccount is sent as text.
     */
    @GET("clientidlights")
    suspend fun getClientIdLightsByParameter(
        @Query("pageNumber") pageNumber: Int = 1,
        @Query("pageSize") pageSize: Int = 100,
        @Query("cidStatus") cidStatus: String? = null,
        @Query("clientAccountId") clientAccountId: Int? = null,
        @Query("clientId") clientId: Int? = null,
        @Query("clientIdIdentifier") clientIdIdentifier: String? = null,
        @Query("clientIdToken") clientIdToken: String? = null,
        @Query("clientIdType") clientIdType: String? = null,
        @Query("isClientAccount") isClientAccount: String? = null
    ): Response<ClientIdLightsByParameterResponse>

    @GET("clientidstatuses/{carduid}")
    suspend fun getClientIdStatusByIdentifier(@Path("carduid") cardUid: String): Response<ClientIdStatusResource>

    /**
     * Both getHistory overloads call the same endpoint and pass the dates through as given; this
     * one bounds the range at both ends.
     */
    @GET("clientidusageevents")
    suspend fun getHistory(
        @Query("cardUID") cardUid: String,
        @Query("eventDateFrom") eventDateFrom: String,
        @Query("eventDateTo") eventDateTo: String
    ): Response<ClientIdUsageEventResponse>

    /**
     * This overload omits eventDateTo from the query entirely, leaving the range open at the end.
     */
    @GET("clientidusageevents")
    suspend fun getHistory(
        @Query("cardUID") cardUid: String,
        @Query("eventDateFrom") eventDateFrom: String,
    ): Response<ClientIdUsageEventResponse>

    /**
     * Same path root as the query overload below, but it fetches one record typed as the nested
     * light item.
     */
    @GET("clientiddetails/{id}")
    suspend fun getClientIdDetails(@Path("id") id: String): Response<ClientIdDetailsResourceResponse.Embedded.ClientIdDetailsResourceLight>

    /**
     * All four parameters are non-null, so every one is always sent.
     */
    @GET("clientiddetails")
    suspend fun getClientIdDetails(
        @Query("cardId") cardId: String,
        @Query("cardNumber") cardNumber: String,
        @Query("cardType") cardType: String,
        @Query("cardUID") cardUID: String,
    ): Response<ClientIdDetailsResourceResponse>

    /**
     * The reply is kept as a raw ResponseBody with no parsing; the caller owns it and should close
     * it after reading. All three headers are required.
     */
    @POST("clientidblocks")
    suspend fun blockCard(
        @Body body: ClientIdBlockRequest,
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestId: String,
        @Header("spo-previousrequestId") previousRequestId: String
    ): Response<ResponseBody>

    @POST("clientidpassword")
    suspend fun changeCardPassword(@Body body: ClientIdPasswordRequest): Response<ClientIdPasswordResponse>

    /**
     * Unlike most paths here, this one carries a version prefix.
     */
    @POST("v1/encryptedmatokens")
    suspend fun encryptedMaTokens(@Body body: EncryptedMaTokensRequest): Response<EncryptedMaTokensResponse>

    /**
     * URL paths are case-sensitive, so the mixed-case segment must match the server exactly.
     */
    @POST("clientIdGAPassVerification")
    suspend fun verifyGAPassAndDetails(@Body body: VerifyGAPassAndDetailsRequest) : Response<VerifyGAPassAndDetailsResponse>
}
