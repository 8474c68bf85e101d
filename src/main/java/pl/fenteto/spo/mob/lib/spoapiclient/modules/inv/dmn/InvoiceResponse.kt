package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

import json.FieldKey

/**
 * Unlike Invoices, this list is a var and can be reassigned after construction.
 */
data class InvoiceResponse(
  @FieldKey("invoices") var invoices: List<InvoiceDataGETV2Resource>
)
