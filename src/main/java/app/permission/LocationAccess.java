package app.permission;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

/**
 * Whether the device can give a location at all (location services switched on), apart from the
 * app's permission.
 */
public final class LocationAccess {
    private LocationAccess() {
    }

    /** True when location services are on; a device without a location service counts as off. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }
}
