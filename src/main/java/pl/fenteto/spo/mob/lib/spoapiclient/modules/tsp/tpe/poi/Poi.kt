/*
 * Holds one point of interest with its coordinates, distance in meters and duration in minutes;
 * cityName and enabled may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.poi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Poi(
    val poiId: Int,
    val name: String,
    val poiType: Int,
    val description: String,
    val latitude: Double,
    val longitude: Double,
    val distanceMeters: Int,
    val durationMinutes: Int,
    val cityName: String?,
    val enabled: Boolean?): Parcelable
