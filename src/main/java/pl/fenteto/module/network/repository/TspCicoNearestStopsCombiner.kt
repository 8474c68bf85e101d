/*
 * Joins two nullable stop lists, treating null as empty, with deprecated stops placed before raw
 * ones.
 */
package pl.fenteto.module.network.repository

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStop

internal fun combineNearestStops(
    rawStops: List<NearestStop>?,
    deprecatedStops: List<NearestStop>?
): List<NearestStop> {
    val stops = rawStops ?: emptyList()
    return (deprecatedStops ?: emptyList()) + stops
}
