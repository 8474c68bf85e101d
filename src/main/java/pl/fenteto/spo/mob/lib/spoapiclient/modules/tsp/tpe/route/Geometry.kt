/*
 * Holds a geometry type string and coordinates as nested lists of doubles; both feature classes
 * use it.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route

data class Geometry(
    val type: String,
    val coordinates: List<List<Double>>
)
