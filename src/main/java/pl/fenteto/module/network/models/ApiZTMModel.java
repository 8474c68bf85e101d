/*
 * Declares Retrofit suspend calls for place search, reverse geocoding from a latitude and
 * longitude, and trip planning, each returning the response or the suspension marker.
 */
package pl.fenteto.module.network.models;

import kotlin.coroutines.Continuation;

import pl.fenteto.module.network.models.ztm.geo.GeoResponse;
import pl.fenteto.module.network.models.ztm.tp.TripBodyRequest;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiZTMModel {

    /**
     * Retrofit sends this value without encoding it, so callers must pass an already URL-encoded
     * query.
     */
    @GET("geo/")
    Object getGeo(
            @Query(value = "query", encoded = true) String query,
            Continuation<? super Response<GeoResponse>> continuationResponse
    );

    @GET("geo_location_reverse/")
    Object getReverseGeo(
            @Query("lat") double lat,
            @Query("lon") double lon,
            Continuation<? super Response<GeoResponse>> continuationResponse
    );

    /**
     * The reply body is handed back as a raw string.
     */
    @POST("tp/")
    Object trip(
            @Body TripBodyRequest bodyRequest,
            Continuation<? super Response<String>> continuationResponse
    );
}
