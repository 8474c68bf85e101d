/*
 * Holds nullable identity fields for one claimant, and any of them may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn

data class Claimant(
    val clientId: Int?,
    val email: String?,
    val idNumber: String?,
    val name: String?,
    val surname: String?
)
