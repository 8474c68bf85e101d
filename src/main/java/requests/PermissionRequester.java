package requests;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks the system for a permission group; the answer comes back to the activity's
 * onRequestPermissionsResult under requestCode.
 */
public final class PermissionRequester {
    private PermissionRequester() {
    }

    public static void request(int requestCode, Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
