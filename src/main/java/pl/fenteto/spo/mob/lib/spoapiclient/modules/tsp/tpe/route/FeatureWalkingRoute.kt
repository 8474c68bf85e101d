/*
 * Pairs a Geometry with walking properties; type is "Feature" when the constructor omits it.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route

data class FeatureWalkingRoute(
    val type: String = "Feature",
    val geometry: Geometry,
    val properties: PropertiesWalkingRoute
)
