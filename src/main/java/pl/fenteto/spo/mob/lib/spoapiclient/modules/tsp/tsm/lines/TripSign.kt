/*
 * Gson model of a sign attached to a trip; the JSON key signID maps to signId.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines

import com.google.gson.annotations.SerializedName as FieldKey

data class TripSign(
    @field:FieldKey("signID")
    val signId: Int?,
    @field:FieldKey("symbol")
    val symbol: String?,
    @field:FieldKey("text")
    val text: String?,
    @field:FieldKey("type")
    val type: Int?
)
