package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines

import com.google.gson.annotations.SerializedName

/**
 * signID maps to signId. Every field, including type, may be null.
 */
data class TripSign(
    @field:SerializedName("signID")
    val signId: Int?,
    @field:SerializedName("symbol")
    val symbol: String?,
    @field:SerializedName("text")
    val text: String?,
    @field:SerializedName("type")
    val type: Int?
)
