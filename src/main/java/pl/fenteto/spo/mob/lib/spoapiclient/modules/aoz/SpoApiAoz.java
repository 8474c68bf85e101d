package pl.fenteto.spo.mob.lib.spoapiclient.modules.aoz;

import retrofit.Response;

import app.coroutine.context.Continuation;

import http.GET;
import http.Query;

public interface SpoApiAoz {

    /**
     * Fetches the QR data for one code, sent as the codeNo query parameter.
     */
    @GET("v1/dev/qrdata")
    Object getQRCode(@Query("codeNo") String str, Continuation<? super Response<QRDataResponse>> continuation);
}
