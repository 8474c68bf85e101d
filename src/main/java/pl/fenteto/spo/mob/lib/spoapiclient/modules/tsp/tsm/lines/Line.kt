package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName strings differ from the property names (companyID vs companyId, lineID vs lineId),
 * so keep each annotation unchanged when renaming a property.
 */
data class Line(
    @field:SerializedName("companyID")
    val companyId: Int?,
    @field:SerializedName("lineCode")
    val lineCode: Int?,
    @field:SerializedName("lineID")
    val lineId: Int?,
    @field:SerializedName("lineName")
    val lineName: String?,
    @field:SerializedName("lineNumber")
    val lineNumber: String?,
    @field:SerializedName("lineRoutes")
    val lineRoutes: List<LineRoute>?,
    @field:SerializedName("lineType")
    val lineType: Int?,
    @field:SerializedName("lineTypeOfTransport")
    val lineTypeOfTransport: Int?
)
