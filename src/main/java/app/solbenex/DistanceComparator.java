package app.solbenex;

import android.location.Location;

import kotlin.comparisons.ComparisonsKt;

import geo.DistanceCalculator;

import java.util.Comparator;

import app.melrerix.MelreRixResource;

// Orders stops by their distance from the given location.
public final class DistanceComparator<T> implements Comparator {
    /**
     * Reference point for every comparison; both stops are measured from it.
     */
    public final Location location;

    public DistanceComparator(Location location) {
        this.location = location;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Elements must be MelreRixResource, or the casts throw ClassCastException. A missing
        // stop latitude or longitude becomes 0.0, so that stop is measured against that coordinate
        // instead of being skipped.
        MelreRixResource stopA = (MelreRixResource) a;
        double aLat = location.getLatitude();
        double aLon = location.getLongitude();
        Double aStopLat = stopA.latitude;
        double aStopLatValue = aStopLat != null ? aStopLat.doubleValue() : 0.0;
        Double aStopLon = stopA.longitude;
        Long aDist = DistanceCalculator.calculateDistance(
                aLat, aLon,
                aStopLatValue,
                aStopLon != null ? aStopLon.doubleValue() : 0.0
        );

        MelreRixResource stopB = (MelreRixResource) b;
        double bLat = location.getLatitude();
        double bLon = location.getLongitude();
        Double bStopLat = stopB.latitude;
        double bStopLatValue = bStopLat != null ? bStopLat.doubleValue() : 0.0;
        Double bStopLon = stopB.longitude;
        return ComparisonsKt.compareValues(aDist, DistanceCalculator.calculateDistance(
                bLat, bLon,
                bStopLatValue,
                bStopLon != null ? bStopLon.doubleValue() : 0.0
        ));
    }
}
