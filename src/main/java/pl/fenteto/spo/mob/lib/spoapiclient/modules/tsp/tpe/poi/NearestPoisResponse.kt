/*
 * Wraps a list of Poi records; unlike PoisResponse, it does not implement Parcelable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.poi

data class NearestPoisResponse(
    val pois: List<Poi>
)
