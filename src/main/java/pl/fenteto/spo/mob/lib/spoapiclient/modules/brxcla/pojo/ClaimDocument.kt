/*
 * Holds one claim attachment as a content string and a document name, both nullable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.brxcla.pojo

data class ClaimDocument(
    val content: String?,
    val documentName: String?
)
