/*
 * Link holder whose self is a list, unlike LineResponse.Links.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn

data class Links(
    val self: List<Self?>? = null
)
