/*
 * Wraps a nullable list of LineForLocalization items, which is null when none are supplied.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo

data class Embedded(
    val lineForLocalizationList: List<LineForLocalization>?,
)
