/*
 * Map overlay that holds a single nearest-stop record next to the map view it hands to its base
 * overlay.
 */
package app.map.overlay2;

import kotlin.jvm.internal.Intrinsics;

import org.osmdroid.views.MapView;

import overlays.BaseMapOverlay;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStop;

public final class NearestStopOverlay extends BaseMapOverlay {
    public final NearestStop nearestStop;

    public NearestStopOverlay(MapView mapView, NearestStop nearestStop) {
        super(mapView);
        // Both null checks run only after super(mapView), so the base constructor receives a null
        // map view before this check can reject it.
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        Intrinsics.checkNotNullParameter(nearestStop, "nearestStop");
        this.nearestStop = nearestStop;
    }
}
