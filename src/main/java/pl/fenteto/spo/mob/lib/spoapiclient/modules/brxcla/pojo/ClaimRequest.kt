/*
 * Groups the data of one claim submission, nesting a list of ClaimDocument attachments and one
 * Claimant; every field is nullable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.brxcla.pojo

import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID

data class ClaimRequest(
    val cardNumber: String?,
    val category: String?,
    val claimDate: String?,
    val claimDocuments: List<ClaimDocument>?,
    val claimant: Claimant?,
    val content: String?,
    val operationResourceGID: OperationResourceGID?,
    val title: String?
)
