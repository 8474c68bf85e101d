/*
 * Holds a stop's id, stop code and area code, all non-null and with no defaults.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn

public data class Stop(
    val stopId: Int,
    val stopCode: String,
    val areaCode: String,
)
