/*
 * Downloaded invoice document held as a string, paired with its MIME type.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

data class PdfDownloadOut(
    val documentMimeType: String,
    val invoiceDocument: String
)
