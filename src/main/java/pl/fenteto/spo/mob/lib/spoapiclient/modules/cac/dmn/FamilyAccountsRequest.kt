/*
 * Holds a family account request; only applicationDate and familyAccountId must be non-null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

data class FamilyAccountsRequest(
    val description: String?,
    val familyMemberRelaName: String?,
    val nameOfParentRela: String?,
    val applicationDate: String,
    val familyAccountId: Int)
