/*
 * Pairs an identifier code with its value; either part may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.rides

data class ExternalId(
    val idCode: String?,
    val value: String?
)
