package app.events;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runtime-permission checks shared by the screens that need the camera, the location or the
 * phone state. Injected instances carry no state; every check reads the current grant from the
 * context, so a permission granted or revoked in the system settings is seen on the next call.
 */
public final class MainViewModelHelper {
    /** Request code used when location is asked for again after the permission sheet closes. */
    public static final int LOCATION_REQUEST_CODE = 1;

    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public MainViewModelHelper() {
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the camera may be used, so a photo can be taken without asking first.
     */
    public static boolean hasPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return granted(context, Manifest.permission.CAMERA);
    }

    /**
     * True when either the precise or the approximate location is granted.
     */
    public static boolean hasLocationPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean isCameraAllowed(Context context) {
        return hasPermission(context);
    }

    public static boolean isLocationAllowed(Context context) {
        return hasLocationPermission(context);
    }

    /**
     * True when the phone state may be read.
     */
    public static boolean isPhoneAllowed(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return granted(context, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * The user agreed to change a denied permission: opens this app's page in the system
     * settings, where permissions can be granted again.
     */
    public static void onDialogConfirmed(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Called when the permission description sheet reports back: if location is still not
     * granted, the system request for it is started.
     */
    public static void handlePermissionResult(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!hasLocationPermission(activity)) {
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, LOCATION_REQUEST_CODE);
        }
    }
}
