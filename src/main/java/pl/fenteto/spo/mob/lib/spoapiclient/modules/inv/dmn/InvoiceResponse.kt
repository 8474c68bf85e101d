/*
 * Gson-mapped wrapper reading the JSON "invoices" array into a mutable list.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

import com.google.gson.annotations.SerializedName as FieldKey

data class InvoiceResponse(
  @FieldKey("invoices") var invoices: List<InvoiceDataGETV2Resource>
)
