package groups;

import android.Manifest;

/**
 * The permission groups the permissions screen requests at once: the camera, the location
 * (precise and approximate) and the phone state.
 */
public final class PermissionGroups {
    public static final String[] CAMERA = {Manifest.permission.CAMERA};
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE};

    private PermissionGroups() {
    }
}
