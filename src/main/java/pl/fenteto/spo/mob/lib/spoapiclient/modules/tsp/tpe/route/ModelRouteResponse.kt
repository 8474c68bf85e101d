/*
 * Wraps one model route feature collection as the response's sole field.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route

data class ModelRouteResponse(
    val modelRoute: FeatureCollectionModelRoute
)
