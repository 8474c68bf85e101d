/*
 * Declares four Retrofit calls for passenger accounts, each a Kotlin suspend function that resumes
 * with a bodiless Response<Void>, so callers learn the outcome only from the status code and
 * headers. Only the closing call sends the three spo- headers, and the delete call puts the
 * account id into the path rather than a body.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.pim.dmn;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The compiled suspend signatures return Object because the call either yields its result directly
 * or suspends and later resumes through the trailing Continuation.
 */
public interface SpoApiPim {

    /**
     * Execute action on passenger account
     */
    @POST("v1/actionOnPassengerAccount")
    Object actionOnPassengerAccount(
            @Body ActionOnPassengerAccount actionOnPassengerAccount,
            Continuation<? super Response<Void>> continuation);

    /**
     * Close passenger account
     */
    @POST("v1/closingpassengeraccount")
    Object closingPassengerAccount(
            @Header("spo-deviceid") String deviceId,
            @Header("spo-requestID") String requestID,
            @Header("spo-previousrequestId") String previousRequestId,
            @Body ClosingPassengerAccountRequest closingPassengerAccountRequest,
            Continuation<? super Response<Void>> continuation);

    /**
     * Delete passenger account
     */
    @POST("v2/passengerAccount/{passengerAccountId}")
    Object deletePassengerAccount(
            @Path("passengerAccountId") String passengerAccountId,
            Continuation<? super Response<Void>> continuation);

    /**
     * Passenger onboarding status
     */
    @POST("v1/passengerOnboardingStatus")
    Object passengerOnboardingStatus(
            @Body OnBoardingStatusRequest onBoardingStatusRequest,
            Continuation<? super Response<Void>> continuation);
}
