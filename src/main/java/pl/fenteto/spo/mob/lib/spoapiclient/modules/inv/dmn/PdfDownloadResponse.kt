/*
 * Download result where message is non-null, but invoice number and output may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

data class PdfDownloadResponse(
    val invoiceNumber: String?,
    val message: String,
    val pdfDownloadOut: PdfDownloadOut?,
)
