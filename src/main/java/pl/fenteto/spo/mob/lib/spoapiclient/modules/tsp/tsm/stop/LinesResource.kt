/*
 * Holds one line's identifying and descriptive values, any of which may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.stop

data class LinesResource(
    val lineCode: String?,
    val lineDescription: String?,
    val lineId: Int?,
    val lineType: String?,
    val longName: String?
)
