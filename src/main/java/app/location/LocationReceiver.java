/*
 * Callback that receives a possibly null Location. A non-null fix is copied into the finder's
 * fallback latitude and longitude; a null result makes the finder use its fallback location
 * instead.
 */
package app.location;

import android.location.Location;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LocationReceiver extends Lambda implements Function1 {
    public final LocationFinder fetcher;

    public LocationReceiver(LocationFinder locationFinder) {
        super(1);
        this.fetcher = locationFinder;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Location location = (Location) obj;
        if (location != null) {
            LocationFinder locationFinder = this.fetcher;
            locationFinder.fallbackLatitude = location.getLatitude();
            locationFinder.fallbackLongitude = location.getLongitude();
        } else {
            location = null;
        }
        // Reached only when no location arrived, because the non-null branch keeps location set.
        if (location == null) {
            this.fetcher.useFallbackLocation();
        }
        return Unit.INSTANCE;
    }
}
