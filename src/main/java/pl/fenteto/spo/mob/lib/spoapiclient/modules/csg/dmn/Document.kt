/*
 * Holds one document's metadata and content as nullable values, so any field may be absent.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.csg.dmn

data class Document(
    val content: String?,
    val docMimeType: String?,
    val docSize: Int?,
    val documentDescription: String?,
    val documentName: String?,
    val documentType: String?,
    val saveTime: String?,
    val statusMsg: String?,
    val uploadSystemId: String?
)
