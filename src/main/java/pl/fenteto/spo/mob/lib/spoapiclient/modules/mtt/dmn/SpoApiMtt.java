/*
 * Declares two Retrofit calls on v1/monetregistration: a POST that sends a request body and
 * returns a session-link response, and a GET that fetches card data for one registration id.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt.dmn;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt.CreateSwitchIoSessionLinkRequest;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt.EmvCardDataByRegIdResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt.SwitchIoSessionLinkResponse;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SpoApiMtt {

    /**
     * Kotlin suspend signature: the Continuation resumes with the whole Response, so callers check
     * the status code before reading the body.
     */
    @POST("v1/monetregistration")
    Object createSwitchIoSessionLink(
            @Body CreateSwitchIoSessionLinkRequest createSwitchIoSessionLinkRequest,
            Continuation<? super Response<SwitchIoSessionLinkResponse>> continuation);

    @GET("v1/monetregistration/{regId}")
    Object getEmvCardDataByRegId(@Path("regId") String regId,
            Continuation<? super Response<EmvCardDataByRegIdResponse>> continuation);
}
