/*
 * Holds a route's features as a collection; tripId is mutable and may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route

data class FeatureCollectionModelRoute(
    val type: String,
    val features: List<FeatureModelRoute>,
    var tripId: Int?
)
