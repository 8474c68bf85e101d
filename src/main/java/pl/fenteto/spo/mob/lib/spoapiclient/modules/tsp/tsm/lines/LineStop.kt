/*
 * Gson model of one route stop.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines

import com.google.gson.annotations.SerializedName as FieldKey

data class LineStop(
    @FieldKey("stopID")
    val stopId: Int?,
    @FieldKey("stopName")
    val stopName: String?,
    @FieldKey("stopOrder")
    val stopOrder: Int?
)
