/*
 * Immutable stop record; stopCode, stopId and tariffAreaCode may each be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo

data class StopsForLocalization(
    val stopCode: String?,
    val stopId: Int?,
    val tariffAreaCode: String?
)
