/*
 * Fetches one page of stops through the API client and returns the response body, or null when the
 * call fails.
 */
package pl.fenteto.module.network.repository.transdata

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.SpoApiTsp
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.stop.StopsResponse

class TSMRepository(
    private val spoApiTsp: SpoApiTsp
) {

    suspend fun getStops(startAt: Int): StopsResponse? {

        return try {
            val response = spoApiTsp.getStopsV0(pageNumber = startAt)
            if(response.isSuccessful){
                response.body()
            } else {
                // A non-success HTTP status is logged with its code and yields null rather than
                // throwing.
                Log.d("TSMRepository", "getRailStops is NOT successful. Error ${response.code()} - ${response.errorBody()}")
                null
            }

        } catch (e: CancellationException){
            // Rethrown so that coroutine cancellation propagates, instead of being swallowed by
            // the Throwable branch and turned into null.
            throw e
        } catch (t: Throwable){
            Log.d("TSMRepository", "getStops throws error", t)
            null
        }

    }
}
