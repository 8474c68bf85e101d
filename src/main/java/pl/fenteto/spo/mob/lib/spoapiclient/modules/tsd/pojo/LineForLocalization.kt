/*
 * Immutable line record whose code, id, transport-mean code and stop list may each be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo

data class LineForLocalization(
    val lineCode: String?,
    val lineId: Int?,
    val transportMeanCode: String?,
    val stopsForLocalization: List<StopsForLocalization>?
)
