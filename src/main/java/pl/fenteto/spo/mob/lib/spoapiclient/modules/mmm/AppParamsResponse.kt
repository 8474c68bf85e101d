/*
 * Response wrapper whose only content is a nullable Embedded value.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm

data class AppParamsResponse(
    val _embedded: Embedded?
)
