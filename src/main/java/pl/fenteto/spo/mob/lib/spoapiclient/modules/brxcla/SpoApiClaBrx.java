/*
 * Declares Retrofit suspending calls for claims: one fetches a v3 claim by numeric id, and three
 * post claims. Every post returns the raw ResponseBody, so the caller parses the reply itself.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.brxcla;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.brxcla.pojo.ClaimRequest;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.brxcla.pojo.ClaimV3Request;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.brxcla.pojo.ClaimV3Response;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface SpoApiClaBrx {

    @GET("v3/claims/{claimId}")
    Object getClaimV3(@Path("claimId") int i, Continuation<? super Response<ClaimV3Response>> continuation);

    /**
     * The configured converter serializes the ClaimRequest into the request body.
     */
    @POST("v2/claims")
    Object sendClaim(@Body ClaimRequest claimRequest, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Posts to the same v2 endpoint, but sends a body that was already built, with no conversion.
     */
    @POST("v2/claims")
    Object sendClaim(@Body RequestBody requestBody, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Adds device and request-id headers to the body. Retrofit leaves out any header whose value
     * is null, so str3 can be null when there was no previous request.
     */
    @POST("v3/claims")
    Object sendClaimV3(@Body ClaimV3Request claimV3Request, @Header("spo-deviceid") String str, @Header("spo-requestID") String str2, @Header("spo-previousrequestId") String str3, Continuation<? super Response<ResponseBody>> continuation);
}
