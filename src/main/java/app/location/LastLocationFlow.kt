package app.location

import android.location.Location
import android.location.LocationManager
import android.util.Log
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
fun LocationFinder.lastLocationFlow(): Flow<Location?> {
    val locationFinder = this
    return callbackFlow {
        // Needs both permissions, unlike requestLocation, which tells them apart.
        if (x0.a_2.a(context, "android.permission.ACCESS_COARSE_LOCATION") == 0 &&
            x0.a_2.a(context, "android.permission.ACCESS_FINE_LOCATION") == 0
        ) {
            val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            if (isGpsEnabled || isNetworkProviderEnabled) {
                secondaryClientLazy.value.c().d(j6.k_2.a) { location: Location? ->
                    launch {
                        // A null location becomes one built from the fallback coordinates.
                        send(
                            location ?: Location(LocationManager.GPS_PROVIDER).apply {
                                latitude = locationFinder.fallbackLatitude
                                longitude = locationFinder.fallbackLongitude
                            }
                        )
                    }
                }
            } else {
                // Nothing is emitted here; only the fallback is reset.
                Log.e("LocationManager", "GPS is disabled")
                useFallbackLocation()
            }
        } else {
            useFallbackLocation()
            launch {
                send(null)
            }
        }
        // Keeps the flow open until the collector cancels; callbackFlow fails if the block returns
        // without it.
        awaitClose { }
    }
}
