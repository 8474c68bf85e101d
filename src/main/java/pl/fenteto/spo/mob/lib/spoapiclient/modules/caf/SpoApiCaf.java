package pl.fenteto.spo.mob.lib.spoapiclient.modules.caf;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.dmn.EPurseBalancesResponse;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SpoApiCaf {

    /**
     * The id fills one path segment; Retrofit URL-encodes it by default, slashes included.
     */
    @GET("v1/financebalances/{clientAccountId}/epursebalances")
    Object getEPurseBalance(@Path("clientAccountId") String str, Continuation<? super Response<EPurseBalancesResponse>> continuation);
}
