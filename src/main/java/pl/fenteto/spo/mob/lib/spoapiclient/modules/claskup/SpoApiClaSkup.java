/*
 * Declares Retrofit endpoints for claim documents, claims and claim operations as Kotlin suspend
 * calls. The trailing Continuation receives the Response, and the Object return carries either the
 * result or the coroutine suspension marker. The two POST calls send the same three spo- headers
 * and return the raw ResponseBody undecoded, while the two GET calls decode typed responses.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo.ClaimDocumentsRequest;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo.ClaimDocumentsResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo.ClaimOperationsRequest;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo.ClaimResponseV3;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import okhttp3.ResponseBody;

public interface SpoApiClaSkup {

    @POST("v1/claimDocuments")
    Object claimDocuments(
            @Header("spo-deviceid") String username,
            @Header("spo-requestID") String requestID,
            @Header("spo-previousrequestId") String operationGid,
            @Body ClaimDocumentsRequest body,
            Continuation<? super Response<ResponseBody>> completion
    );

    @GET("v1/claimDocuments/{documentId}")
    Object getClaimDocuments(
            @Path("documentId") int documentID,
            Continuation<? super Response<ClaimDocumentsResponse>> completion
    );

    @GET("v3/claims/{claimId}")
    Object getClaimV3(
        @Path("claimId") int claimid,
        Continuation<? super Response<ClaimResponseV3>> completion
    );

    @POST("v1/claimoperations")
    Object claimOperations(
        @Header("spo-deviceid") String username,
        @Header("spo-requestID") String requestID,
        @Header("spo-previousrequestId") String operationGid,
        @Body ClaimOperationsRequest body,
        Continuation<? super Response<ResponseBody>> completion
    );
}
