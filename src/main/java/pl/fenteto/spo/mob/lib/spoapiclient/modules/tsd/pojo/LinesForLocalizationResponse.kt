/*
 * Wraps one nullable Embedded value in the _embedded property, with no default.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo

data class LinesForLocalizationResponse(
    val _embedded: Embedded?
)
