/*
 * Pairs a claim type description text with its language code.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo

data class ClaimTypesDescription(
    val description: String?,
    val languageCode: String?,
)
