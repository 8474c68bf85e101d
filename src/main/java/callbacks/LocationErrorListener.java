package callbacks;

import com.google.android.gms.tasks.OnFailureListener;

import app.location.LocationFinder;

/**
 * Failure listener of a location request: when the last known location can't be read, the finder
 * falls back to its default location. type is kept as given and not read here.
 */
public final class LocationErrorListener implements OnFailureListener {
    public final int type;
    public final LocationFinder locationFinder;

    public LocationErrorListener(int type, LocationFinder locationFinder) {
        this.type = type;
        this.locationFinder = locationFinder;
    }

    @Override
    public final void onFailure(Exception e) {
        locationFinder.useFallbackLocation();
    }
}
