/*
 * Wraps the Photon search API in cold flows that emit exactly one value per collection. Each
 * method gets the lazily injected API model inside the flow, makes one call, and emits the body on
 * success or null after logging the error. The work runs on the injected dispatcher, and
 * exceptions from the call are not caught here.
 */
package pl.fenteto.module.network.repository

import android.util.Log
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.module.network.models.ApiPhotonModel
import pl.fenteto.module.network.models.photon.PhotonSearchResponse
import pl.fenteto.module.network.models.photon.PhotonSearchReverseResponse

class PhotonRepository(
    private val apiPhotonModel: Lazy<ApiPhotonModel>,
    private val ioDispatcher: CoroutineDispatcher
) {
    companion object {
        const val TAG = "PhotonRepository"
    }

    /**
     * Nothing runs until the flow is collected, and each collection repeats the request.
     */
    fun search(query: String, lat: Double, lon: Double): Flow<PhotonSearchResponse?> {
        return flow {
            // Resolving the Lazy here defers creating the API model until the first collection
            // rather than at construction.
            val model = apiPhotonModel.get()
            val response = model.search(q = query, lat = lat, lon = lon)

            // Null is emitted on a non-successful response, so collectors must handle null.
            if (response.isSuccessful)
                emit(response.body())
            else {
                Log.e(TAG, response.errorBody().toString())
                emit(null)
            }
        }.flowOn(ioDispatcher)
    }

    /**
     * Follows the same single-emission, null-on-failure contract as search, but sends only
     * coordinates.
     */
    fun searchReverse(lat: Double, lon: Double): Flow<PhotonSearchReverseResponse?> {
        return flow {
            val model = apiPhotonModel.get()
            val response = model.searchReverse(lat, lon)
            if (response.isSuccessful)
                emit(response.body())
            else {
                Log.e(TAG, response.errorBody().toString())
                emit(null)
            }
        }.flowOn(ioDispatcher)
    }
}
