/*
 * Gson model pairing a direction flag with that direction's stops and trips.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines

import com.google.gson.annotations.SerializedName as FieldKey

data class LineRoute(
    @FieldKey("lineDirection")
    val lineDirection: Boolean?,
    @FieldKey("lineStops")
    val lineStops: List<LineStop>?,
    @FieldKey("trips")
    val trips: List<Trip>?
)
