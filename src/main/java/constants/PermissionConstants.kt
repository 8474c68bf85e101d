package constants

import android.Manifest
import android.os.Build

/** The runtime permissions the app asks for, grouped as the permissions screen requests them. */
object PermissionConstants {
    /** The camera, for scanning codes and taking photos of documents. */
    val CAMERA_PERMISSIONS: Array<String> = arrayOf(Manifest.permission.CAMERA)

    /**
     * Reading and writing shared storage, for attachments and saved documents. From Android 13 on
     * images are read with READ_MEDIA_IMAGES, the permission PermissionChecker looks for there.
     */
    val STORAGE_PERMISSIONS: Array<String> = if (Build.VERSION.SDK_INT >= 33) {
        arrayOf("android.permission.READ_MEDIA_IMAGES")
    } else {
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
    }

    /** Coarse and fine location, for nearby stops and check-in. */
    val LOCATION_PERMISSIONS: Array<String> = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )
}
