/*
 * Holds the result for one stored document, including its status fields, as immutable values that
 * may each be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo

data class ClaimDocumentsResponse(
    val content: String?,
    val dmsStatus: String?,
    val documentId: Int?,
    val documentName: String?,
    val saveTime: String?,
    val statusMsg: String?,
    val uploadSystemId: String?
)
