/*
 * Holds one claim document's metadata, its content as a list of strings and a URL; every field is
 * nullable, so any may be absent.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo

data class ClaimV3Document(
    val content: List<String>?,
    val docDMSId: Int?,
    val docMimeType: String?,
    val docSize: Int?,
    val documentDescription: String?,
    val documentName: String?,
    val documentStatus: String?,
    val documentType: String?,
    val saveTime: String?,
    val url: String?
)
