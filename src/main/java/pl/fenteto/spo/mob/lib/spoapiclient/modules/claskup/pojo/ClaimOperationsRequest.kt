/*
 * Pairs a claim and a client account with an operation's type and content, all nullable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo

data class ClaimOperationsRequest(
    val claimId: Int?,
    val clientAccountId: Int?,
    val content: String?,
    val operationType: String?
)
