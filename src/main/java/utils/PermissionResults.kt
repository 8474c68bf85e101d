package utils

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

/** Whether every result of a permission request was a grant (an empty result, a cancelled request, is not). */
fun isPermissionsGranted(vararg grantResults: Int): Boolean =
    grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

/**
 * Whether the user refused at least one of [permissions] in a way that lets the app ask again
 * (Android would show a rationale). False after a refusal means "don't ask again" was chosen, so
 * only the app settings can grant it.
 */
fun permissionDenied(activity: Activity, vararg permissions: String): Boolean =
    permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
