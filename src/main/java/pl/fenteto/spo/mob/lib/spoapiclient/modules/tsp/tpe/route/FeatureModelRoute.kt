/*
 * Pairs a Geometry with route properties; type is "Feature" when the constructor omits it.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route

data class FeatureModelRoute(
    val type: String = "Feature",
    val geometry: Geometry,
    val properties: PropertiesModelRoute
)
