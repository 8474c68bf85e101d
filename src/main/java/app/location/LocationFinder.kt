/*
 * Obtains a location fix through the platform LocationManager and reports it with a LocationStatus
 * through a callback, keeping the latest coordinates as a fallback. requestLocation checks that
 * location is on and both permissions are granted. It then registers a listener on the network
 * provider and schedules a LocationTimeout for the same listener and callback on the caller's
 * Looper. The listener unregisters itself on its first fix. The fallback fields are also read by
 * lastLocationFlow and reset by useFallbackLocation.
 */
package app.location

import android.app.AlertDialog
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import pl.fenteto.innompa.m2go.R
import app.location.LocationTimeout

import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
class LocationFinder(val context: Context) {

    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var activeListener: LocationListener? = null
    private var locationEnabled = false

    // Coordinates used whenever no real location is available
    @JvmField var fallbackLatitude = 54.4046600066309
    /**
     * Overwritten by each accepted fix and by useFallbackLocation, so they hold whichever was set
     * last.
     */
    @JvmField var fallbackLongitude = 18.503904251008784

    val primaryClientLazy = lazy { LocationServices.getFusedLocationProviderClient(context) }
    /**
     * Two separate lazies, each creating its own fused client on first access; lastLocationFlow
     * reads the secondary one.
     */
    val secondaryClientLazy = lazy { LocationServices.getFusedLocationProviderClient(context) }

    fun requestLocation(callback: (Location?, LocationStatus) -> Unit) {
        try {
            locationEnabled = (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .isLocationEnabled
        } catch (e: Exception) {
            callback(null, LocationStatus.LOCATION_IS_NOT_ENABLED)
        }

        if (!locationEnabled) {
            callback(null, LocationStatus.LOCATION_IS_NOT_ENABLED)
            return
        }

        // Coarse missing gives PERMISSION_NOT_GRANTED; coarse granted but fine missing gives
        // PERMISSION_ACCURATE_NOT_GRANTED; null means both are granted, since 0 is
        // PERMISSION_GRANTED.
        val permissionStatus = if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                null
            } else {
                LocationStatus.PERMISSION_ACCURATE_NOT_GRANTED
            }
        } else {
            LocationStatus.PERMISSION_NOT_GRANTED
        }

        if (permissionStatus != null) {
            callback(null, permissionStatus)
            return
        }


        val listener = object : LocationListener {

            override fun onLocationChanged(location: Location) {
                val validLocation = location.takeIf { !it.isFromMockProvider } ?: run {
                    // A mock fix ends the request as a failure, so the caller is not left waiting.
                    activeListener?.let { locationManager.removeUpdates(it) }
                    callback(null, LocationStatus.LOCATION_FAILURE)
                    return
                }
                // Storing the real fix makes it the fallback that lastLocationFlow emits when the
                // fused client has no last location.
                fallbackLatitude = validLocation.latitude
                fallbackLongitude = validLocation.longitude
                activeListener?.let { locationManager.removeUpdates(it) }
                callback(validLocation, LocationStatus.LOCATION_OBTAINED)
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) {}
        }

        // Kept in a field so the listener can unregister itself from onLocationChanged.
        activeListener = listener

        try {
            // The timeout runs 2000 ms later on the calling thread's Looper, and updates come from
            // the network provider every 200 ms with no minimum distance. On a thread without a
            // Looper, LOCATION_FAILURE is reported at once.
            Looper.myLooper()?.let { looper ->
                Handler(looper).postDelayed(
                    LocationTimeout(
                        this@LocationFinder,
                        listener,
                        callback,
                        6
                    ),
                    2000L
                )
                locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    200L,
                    0f,
                    listener
                )
            } ?: callback(null, LocationStatus.LOCATION_FAILURE)
        } catch (e: SecurityException) {
            callback(null, LocationStatus.LOCATION_FAILURE)
        }

    }

    /**
     * Replaces the fallback with a fixed coordinate pair, discarding any fix stored by
     * requestLocation.
     */
    fun useFallbackLocation() {
        fallbackLatitude = 50.259960480543896
        fallbackLongitude = 19.018667721969088
    }

    /**
     * The dialog is attached to mapContext, while its texts come from the finder's own context.
     */
    fun showLocationDialog(mapContext: Context) {
        AlertDialog.Builder(mapContext, R.style.AlertDialog_Custom)
            .setTitle(context.getString(R.string.alert_dialog_location_title))
            .setMessage(context.getString(R.string.alert_dialog_location_message))
            .setPositiveButton(
                context.getString(R.string.alert_dialog_location_positive),
                SettingsClickListener(mapContext, 0)
            )
            .show()
    }
}
