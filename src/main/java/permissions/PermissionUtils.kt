package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import constants.PermissionConstants

/** Checks whether the permissions of a feature are already granted. */
object PermissionUtils {

    /** Whether the camera may be used. */
    fun hasCameraPermission(context: Context): Boolean =
        hasAll(context, PermissionConstants.CAMERA_PERMISSIONS)

    /** Whether both coarse and fine location are granted. */
    fun hasLocationPermissions(context: Context): Boolean =
        hasAll(context, PermissionConstants.LOCATION_PERMISSIONS)

    /** Whether the storage permissions (READ_MEDIA_IMAGES from Android 13 on) are granted. */
    fun hasStoragePermissions(context: Context): Boolean =
        hasAll(context, PermissionConstants.STORAGE_PERMISSIONS)

    private fun hasAll(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
