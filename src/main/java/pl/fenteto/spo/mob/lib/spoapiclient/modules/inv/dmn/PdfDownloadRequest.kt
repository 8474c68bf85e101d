/*
 * PDF download parameters: invoice number, client account id and a duplicate flag.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

data class PdfDownloadRequest(
  val duplicate: Boolean,
  val invoiceNumber: String,
  val clientAccountId: Int
  )
