/*
 * Declares a Retrofit suspend call that POSTs one multipart file part to v1/importfilelogs. Four
 * query parameters describe the logs and the device, and three spo- headers carry device and
 * request ids. The Response<Void> result carries status and headers but no body.
 */
package app.logs;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface LogImportApi {
    @Multipart
    @POST("v1/importfilelogs")
    Object importFileLogs(@Part MultipartBody.Part part, @Query("logsFrom") String logsFrom, @Query("deviceSeries") String deviceSeries, @Query("deviceTypeCode") String deviceTypeCode, @Query("applicationType") String applicationType, @Header("spo-deviceid") String deviceId, @Header("spo-requestID") String requestId, @Header("spo-previousrequestId") String previousRequestId, Continuation<? super Response<Void>> continuation);
}
