/*
 * Wraps one walking route feature collection as the response's sole field.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route

data class WalkingRouteResponse(
    val walkingRoute: FeatureCollectionWalkingRoute
)
