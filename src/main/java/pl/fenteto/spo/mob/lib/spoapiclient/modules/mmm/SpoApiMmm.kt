/*
 * Declares a Retrofit service of suspend HTTP calls: four GET queries and two POST registrations.
 * Retrofit generates the implementation. Each call runs inside a coroutine and returns a Response
 * wrapper, so callers read the status code and body themselves rather than catching an exception
 * on a non-success status. Paths are relative and are resolved against the base URL configured on
 * the Retrofit instance.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm

import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.dmn.AppConfParamsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.dmn.AppInstanceResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.dmn.InstanceRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.dmn.OrdersActionOnMAVersionResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SpoApiMmm {

    @GET("v1/mAppConfParams")
    suspend fun appConfParams(
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("appliedDate") appliedDate: String? = null,
        @Query("variantAppliedFrom") variantAppliedFrom: String? = null,
        @Query("variantAppliedTo") variantAppliedTo: String? = null,
        @Query("variantCode") variantCode: String? = null,
        @Query("paramType") paramType: String? = null,
        @Query("paramTypeElementCode") paramTypeElementCode: String? = null,
    ): Response<AppConfParamsResponse>

    /**
     * Unlike appConfParams, every parameter here is non-null and required, so all four query
     * values are always sent. The path has no version segment.
     */
    @GET("mAppConfParams")
    suspend fun getAppParams(
        @Query("variantCode") variantCode: String,
        @Query("appliedDate") appliedDate: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Response<AppParamsResponse>

    /**
     * Only the filters that are passed become query parameters. For example, passing only mAppCode
     * requests v2/mobileappinstances?mAppCode=value.
     */
    @GET("v2/mobileappinstances")
    suspend fun getMobileAppInstances(
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("deviceModel") deviceModel: String? = null,
        @Query("fromInstalDttm") fromInstalDttm: String? = null,
        @Query("toInstalDttm") toInstalDttm: String? = null,
        @Query("maInStatus") maInStatus: String? = null,
        @Query("mAppCode") mAppCode: String? = null,
        @Query("mAppName") mAppName: String? = null,
        @Query("maUserAlias") maUserAlias: String? = null,
        @Query("maUserEmail") maUserEmail: String? = null,
        @Query("clientAccountId") clientAccountId: String? = null,
        @Query("fid") fid: String? = null,
        @Query("clientIdToken") clientIdToken: String? = null,
    ): Response<AppInstanceResponse>

    /**
     * Paging and all filters are optional; any argument left null is dropped from the query.
     */
    @GET("v1/ordersActionOnMAVersion")
    suspend fun getOrdersActionOnMAVersion(
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("mAppCode") mAppCode: String? = null,
        @Query("maVersionNumber") maVersionNumber: String? = null,
        @Query("orderCode") orderCode: String? = null,
        @Query("orderStatus") orderStatus: String? = null,
        @Query("appliedFrom") appliedFrom: String? = null,
    ): Response<OrdersActionOnMAVersionResponse>

    /**
     * The three non-null headers go out on every call. The Retrofit converter serializes the body,
     * and the reply body is read as a String.
     */
    @POST("v1/mobileappinstances")
    suspend fun registerInstance(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestId: String,
        @Header("spo-previousrequestId") previousRequestId: String,
        @Body body: AppInstanceRequest,
    ): Response<String>

    /**
     * Sends the same three headers as registerInstance but posts an InstanceRequest to the v2
     * path.
     */
    @POST("v2/mobileappinstances")
    suspend fun registerInstanceV2(
        @Header("spo-deviceid") deviceId: String,
        @Header("spo-requestID") requestId: String,
        @Header("spo-previousrequestId") previousRequestId: String,
        @Body body: InstanceRequest,
    ): Response<String>
}
