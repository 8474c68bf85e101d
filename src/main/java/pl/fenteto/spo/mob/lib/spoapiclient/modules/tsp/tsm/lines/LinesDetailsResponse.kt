/*
 * Gson envelope whose lines key holds a nullable list of Line.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines

import com.google.gson.annotations.SerializedName as FieldKey

data class LinesDetailsResponse(
    @FieldKey("lines")
    val lines: List<Line>?
)
