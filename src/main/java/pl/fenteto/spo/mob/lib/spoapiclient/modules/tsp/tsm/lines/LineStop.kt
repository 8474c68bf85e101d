package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines

import com.google.gson.annotations.SerializedName

/**
 * The key "stopID" differs in case from stopId, so the annotation must stay.
 */
data class LineStop(
    @SerializedName("stopID")
    val stopId: Int?,
    @SerializedName("stopName")
    val stopName: String?,
    @SerializedName("stopOrder")
    val stopOrder: Int?
)
