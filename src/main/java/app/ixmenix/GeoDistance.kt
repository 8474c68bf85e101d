package app.ixmenix

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Great-circle distance between two points, for finding the stops near the user.
 */
object GeoDistance {
    /** Mean radius of the Earth in metres. */
    private const val EARTH_RADIUS_METERS = 6_371_008.8

    /**
     * Distance in metres (haversine formula) between two points, each given latitude first, as the
     * nearest-stop search's callers pass the user's position and the stop's.
     */
    fun distance(latitude1: Double, longitude1: Double, latitude2: Double, longitude2: Double): Double {
        val phi1 = Math.toRadians(latitude1)
        val phi2 = Math.toRadians(latitude2)
        val deltaPhi = Math.toRadians(latitude2 - latitude1)
        val deltaLambda = Math.toRadians(longitude2 - longitude1)
        val a = sin(deltaPhi / 2).pow(2) + cos(phi1) * cos(phi2) * sin(deltaLambda / 2).pow(2)
        return 2 * EARTH_RADIUS_METERS * asin(sqrt(a.coerceIn(0.0, 1.0)))
    }
}
