/*
 * Holds one line's ids, name, number, numeric type codes and its LineRoute list, all nullable so
 * missing JSON keys stay null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines

import com.google.gson.annotations.SerializedName as FieldKey

data class Line(
    @field:FieldKey("companyID")
    val companyId: Int?,
    @field:FieldKey("lineCode")
    val lineCode: Int?,
    @field:FieldKey("lineID")
    val lineId: Int?,
    @field:FieldKey("lineName")
    val lineName: String?,
    @field:FieldKey("lineNumber")
    val lineNumber: String?,
    @field:FieldKey("lineRoutes")
    val lineRoutes: List<LineRoute>?,
    @field:FieldKey("lineType")
    val lineType: Int?,
    @field:FieldKey("lineTypeOfTransport")
    val lineTypeOfTransport: Int?
)
