/*
 * Personalization result with an error, id and state, each possibly null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

data class PersonalizeClientAccountV4Response(
    val error: String?,
    val id: String?,
    val state: String?,
)
