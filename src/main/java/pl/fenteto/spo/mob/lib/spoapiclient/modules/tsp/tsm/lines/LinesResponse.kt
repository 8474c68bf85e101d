/*
 * Gson model that wraps a response's list of Line objects; the list is null when the key is
 * absent.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines

import com.google.gson.annotations.SerializedName as FieldKey

data class LinesResponse(
    @field:FieldKey("lines")
    val lines: List<Line>?
)
