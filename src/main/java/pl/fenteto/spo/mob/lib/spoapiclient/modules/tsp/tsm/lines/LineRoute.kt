package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines

import com.google.gson.annotations.SerializedName

/**
 * Keys match the property names, and every field, including both lists, may be null.
 */
data class LineRoute(
    @SerializedName("lineDirection")
    val lineDirection: Boolean?,
    @SerializedName("lineStops")
    val lineStops: List<LineStop>?,
    @SerializedName("trips")
    val trips: List<Trip>?
)
