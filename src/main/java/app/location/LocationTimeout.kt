package app.location

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager

/**
 * Posted by [LocationFinder.requestLocation] to end a location request that got no answer in time:
 * stops the updates of [listener] and, when no fix came in since the request was made, reports
 * [LocationStatus.LOCATION_FAILURE] to [callback]. A fix that did arrive was already reported by the
 * listener itself, so then nothing more is reported.
 *
 * [tag] is the number the finder gives the task; it keeps apart tasks posted for the same request.
 */
class LocationTimeout(
    private val finder: LocationFinder,
    private val listener: LocationListener,
    private val callback: (Location?, LocationStatus) -> Unit,
    val tag: Int
) : Runnable {

    private val requestedAt = System.currentTimeMillis()

    override fun run() {
        finder.locationManager.removeUpdates(listener)
        val lastFix = try {
            finder.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
        if (lastFix == null || lastFix.time < requestedAt) {
            callback(null, LocationStatus.LOCATION_FAILURE)
        }
    }
}
