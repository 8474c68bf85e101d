/*
 * Mirrors Claimant's fields, except that email is typed Any?, so callers must check its runtime
 * type.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn

data class ClaimantResponse(
    val clientId: Int?,
    val email: Any?,
    val idNumber: String?,
    val name: String?,
    val surname: String?
)
