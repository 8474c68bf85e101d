package geo;

import android.location.Location;

/**
 * Distance between two points on the map, for ordering stops from the nearest.
 */
public final class DistanceCalculator {
    private DistanceCalculator() {
    }

    /**
     * The distance in whole metres between (lat1, lon1) and (lat2, lon2) on the WGS84 ellipsoid.
     */
    public static Long calculateDistance(double lat1, double lon1, double lat2, double lon2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        return Long.valueOf(Math.round(results[0]));
    }
}
