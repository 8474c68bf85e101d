/*
 * Holds one role record as an immutable data class with non-null properties.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientaAccountByTokenResponse

data class CaRole(
    val caRoleCode: String,
    val caRoleDesc: String,
    val caRoleId: Int,
    val clientRoleActivated: Boolean,
    val deactivatedDate: String
)
