/*
 * Pairs an idCode with its value; both are nullable and default to null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn

data class ExternalId(
    val idCode: String? = null,
    val value: String? = null
)
