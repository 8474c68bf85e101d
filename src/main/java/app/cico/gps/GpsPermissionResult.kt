package app.cico.gps

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * The answer of the location permission dialog launched from the denied screen. With either
 * location permission granted, the check-in screen switches to its granted step. When both were
 * refused and the system will no longer ask (the user chose not to be asked again), the app's
 * settings open so the permission can be granted there; onResume picks it up on return.
 */
fun GpsPermissionDeniedCicoFragment.onLocationPermissionResult(grants: Map<String, Boolean>) {
    if (grants.values.any { it }) {
        parent.showPaymentFragment("GpsPermissionGrantedCicoFragment")
        return
    }
    val askAgain = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) ||
        shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    if (!askAgain) {
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", requireContext().packageName, null)))
    }
}
