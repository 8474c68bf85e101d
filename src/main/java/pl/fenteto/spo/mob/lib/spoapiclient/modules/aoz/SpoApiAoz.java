/*
 * Declares a Retrofit service with one suspending GET call to v1/dev/qrdata that sends the code
 * number as the codeNo query parameter.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.aoz;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SpoApiAoz {

    @GET("v1/dev/qrdata")
    Object getQRCode(@Query("codeNo") String str, Continuation<? super Response<QRDataResponse>> continuation);
}
