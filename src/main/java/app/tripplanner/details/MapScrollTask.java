/*
 * Runnable posted to the map view. It shifts the map centre vertically, then animates a zoom that
 * fits the route's bounding box, using offsets the fragment picks from its fitToBounds value. The
 * mode only chooses the boolean given to both offset pickers: mode 1 passes true, while mode 0 and
 * every other mode pass false.
 */
package app.tripplanner.details;

import app.map.overlay2.RouteConnection;
import kotlin.jvm.internal.Intrinsics;

import org.osmdroid.views.MapView;

public final class MapScrollTask implements Runnable {
    /**
     * SheetStateCallback posts mode 1 for the half-expanded sheet and mode 2 for the other
     * non-expanded states; 2 falls into the default branch.
     */
    public final int mode;
    public final MapView mapView;
    public final DetailsFragment fragment;
    public final RouteConnection connection;

    public MapScrollTask(MapView mapView, DetailsFragment fragment, RouteConnection connection, int mode) {
        this.mode = mode;
        this.mapView = mapView;
        this.fragment = fragment;
        this.connection = connection;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        MapView mapView = this.mapView;
        DetailsFragment fragment = this.fragment;
        RouteConnection connection = this.connection;
        int offset;

        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(mapView, "$this_with");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(connection, "$it");
                // The centre offset is applied first, so the zoom that follows runs with the
                // shifted centre already in place.
                offset = fragment.pickNegativeOffset(fragment.fitToBounds, false);
                mapView.setMapCenterOffset(0, offset);
                // In osmdroid's zoomToBoundingBox the boolean turns on animation and the last
                // argument is the border padding in pixels.
                mapView.zoomToBoundingBox(connection.bounds, true, fragment.pickPositiveOffset(fragment.fitToBounds, false));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(mapView, "$this_with");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(connection, "$it");
                // Same steps as mode 0, except that both offset pickers receive true.
                offset = fragment.pickNegativeOffset(fragment.fitToBounds, true);
                mapView.setMapCenterOffset(0, offset);
                mapView.zoomToBoundingBox(connection.bounds, true, fragment.pickPositiveOffset(fragment.fitToBounds, true));
                return;
            default:
                Intrinsics.checkNotNullParameter(mapView, "$this_with");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(connection, "$it");
                offset = fragment.pickNegativeOffset(fragment.fitToBounds, false);
                mapView.setMapCenterOffset(0, offset);
                mapView.zoomToBoundingBox(connection.bounds, true, fragment.pickPositiveOffset(fragment.fitToBounds, false));
        }
    }
}
