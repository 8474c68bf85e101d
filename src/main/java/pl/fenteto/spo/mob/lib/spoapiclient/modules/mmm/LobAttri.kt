/*
 * Plain data holder for three nullable strings: blobValue, lobCode and mimeType.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm

data class LobAttri(
    val blobValue: String?,
    val lobCode: String?,
    val mimeType: String?
)
