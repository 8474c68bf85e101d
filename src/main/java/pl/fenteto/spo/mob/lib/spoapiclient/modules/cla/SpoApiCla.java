/*
 * Declares Retrofit claim endpoints whose paths are relative to the base URL of the Retrofit
 * instance that creates this interface. Each method takes a Continuation and returns Object, so it
 * is called as a Kotlin suspending function and resumes with a Response. Creating a claim sends a
 * raw body plus request-tracking headers and returns the body unparsed. Read calls return
 * responses mapped to the claim types by the configured converter.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cla;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo.ClaimDetailsResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo.ClaimLightResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo.ClaimTypesResponse;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface SpoApiCla {

    /**
     * The RequestBody is sent as given, with no conversion. Retrofit omits any header whose
     * argument is null.
     */
    @POST("claims")
    Object createNewClaim(@Body RequestBody requestBody, @Header("spo-deviceid") String deviceId, @Header("spo-requestID") String requestId, @Header("spo-previousrequestId") String previousRequestId, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * isActive is a primitive and is always sent. A null pageNumber or pageSize is left out of the
     * query string.
     */
    @GET("claimTypes")
    Object getClaimTypes(@Query("claimCategory") String claimCategory, @Query("isActive") boolean isActive, @Query("pageNumber") Integer pageNumber, @Query("pageSize") Integer pageSize, Continuation<? super Response<ClaimTypesResponse>> continuation);

    /**
     * The two values fill the path in order; id 42 and on 3 request claims/42/3.
     */
    @GET("claims/{id}/{on}")
    Object getClaimUsingGET(@Path("id") Long id, @Path("on") Integer on, Continuation<? super Response<ClaimDetailsResponse>> continuation);

    /**
     * Retrofit drops every null filter from the query. Passing null for all but cardNumber sends
     * the same query as the short overload.
     */
    @GET("claims")
    Object getClaimsUsingGET(@Query("cardNumber") String cardNumber, @Query("claimDateFrom") String claimDateFrom, @Query("claimDateTo") String claimDateTo, @Query("claimId") String claimId, @Query("claimantDescri") String claimantDescri, @Query("claimantIdNumber") String claimantIdNumber, @Query("operator") String operator, @Query("pageNumber") Integer pageNumber, @Query("pageSize") Integer pageSize, @Query("sort") String sort, Continuation<? super Response<ClaimLightResponse>> continuation);

    /**
     * Same GET claims request with only the cardNumber filter; Java chooses between the overloads
     * by argument count.
     */
    @GET("claims")
    Object getClaimsUsingGET(@Query("cardNumber") String cardNumber, Continuation<? super Response<ClaimLightResponse>> continuation);
}
