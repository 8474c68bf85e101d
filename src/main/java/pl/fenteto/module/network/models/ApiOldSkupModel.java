/*
 * Declares Retrofit calls as compiled suspend functions, each taking a Continuation and returning
 * either the response or the suspension marker. A token is fetched first, and its value is then
 * sent as the Authorization header to look up a client's status by uid or client data by id.
 */
package pl.fenteto.module.network.models;

import kotlin.coroutines.Continuation;

import pl.fenteto.module.network.models.old_skup.ClientData;
import pl.fenteto.module.network.models.old_skup.ClientStatusData;
import pl.fenteto.module.network.models.old_skup.TokenResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface ApiOldSkupModel {

    /**
     * With no path on the annotation, the whole target address comes from the url argument.
     */
    @POST
    Object token(
            @Url String url,
            Continuation<? super Response<TokenResponse>> continuationResponse
    );

    /**
     * The leading slash makes Retrofit resolve this against the host root, dropping any path in
     * the base URL.
     */
    @GET("/rest/v1/clientidstatuses/{uid}")
    Object clientidstatuses(
            @Header("Authorization") String bearer,
            @Path("uid") String uid,
            Continuation<? super Response<ClientStatusData>> continuationResponse
    );

    @GET("/rest/v1/clients/{clientId}")
    Object clients(
            @Header("Authorization") String bearer,
            @Path("clientId") String clientId,
            Continuation<? super Response<ClientData>> continuationResponse
    );
}
