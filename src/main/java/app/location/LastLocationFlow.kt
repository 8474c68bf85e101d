/*
 * Exposes the last known location as a Flow built on a LocationFinder's context, location manager
 * and secondary fused client. With both location permissions and at least one provider enabled, it
 * emits the client's last location, or the finder's fallback coordinates when that is null.
 * Without permissions it switches the finder to its fixed fallback and emits null.
 */
package app.location

import android.location.Location
import android.location.LocationManager
import android.util.Log
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.TaskExecutors
@OptIn(ExperimentalCoroutinesApi::class)
fun LocationFinder.lastLocationFlow(): Flow<Location?> {
    val locationFinder = this
    return callbackFlow {
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0 &&
            ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
        ) {
            val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            if (isGpsEnabled || isNetworkProviderEnabled) {
                // send suspends, so it is launched in the producer scope from this non-suspending
                // listener, which runs on the main thread.
                secondaryClientLazy.value.lastLocation.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { location: Location? ->
                    launch {
                        send(
                            location ?: Location(LocationManager.GPS_PROVIDER).apply {
                                latitude = locationFinder.fallbackLatitude
                                longitude = locationFinder.fallbackLongitude
                            }
                        )
                    }
                }
            } else {
                Log.e("LocationManager", "GPS is disabled")
                useFallbackLocation()
            }
        } else {
            useFallbackLocation()
            launch {
                send(null)
            }
        }
        // Keeps the channel open until the collector cancels; a callbackFlow whose block returns
        // without awaitClose fails with an IllegalStateException.
        awaitClose { }
    }
}
