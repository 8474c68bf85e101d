/*
 * Describes one complaint entry with a nested claimant; every field is nullable, and dates stay
 * unparsed strings.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn

data class SPOComplaintGet(
    val cid: String?,
    val claimDate: String?,
    val claimId: Int?,
    val claimStatus: String?,
    val claimant: ClaimantResponse?,
    val clientAccountId: Int?,
    val externalStatus: String?,
    val externalType: String?,
    val title: String?,
    val updateDate: String?
)
