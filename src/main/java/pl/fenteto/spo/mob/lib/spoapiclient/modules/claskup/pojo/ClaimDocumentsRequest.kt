/*
 * Bundles one document for a claim, with its content, naming, type, save time and operation
 * resource, as nullable immutable fields.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo

import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID

data class ClaimDocumentsRequest (
    val claimId: Int?,
    val content: String?,
    val documentDescription: String?,
    val documentName: String?,
    val documentType: String?,
    val operationResourceGID: OperationResourceGID?,
    val saveTime: String?
)
