/*
 * Holds walking route features as a collection with a type string and no trip id.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route

data class FeatureCollectionWalkingRoute(
    val type: String,
    val features: List<FeatureWalkingRoute>
)
