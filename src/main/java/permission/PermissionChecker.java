package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Tells whether the runtime permissions the app asks for on its permissions screen are granted:
 * camera (QR check-in, photos), storage (attachments, photos) and location (stops nearby, GPS
 * check-in).
 */
public final class PermissionChecker {

    public final boolean isCameraPermissionGranted(Context context) {
        return isGranted(context, Manifest.permission.CAMERA);
    }

    /**
     * From Android 13 on images are read with READ_MEDIA_IMAGES; before that with
     * READ_EXTERNAL_STORAGE.
     */
    public final boolean isStoragePermissionGranted(Context context) {
        if (Build.VERSION.SDK_INT >= 33) {
            return isGranted(context, "android.permission.READ_MEDIA_IMAGES");
        }
        return isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Either precise or approximate location is enough. */
    public final boolean isLocationPermissionGranted(Context context) {
        return isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
