package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

import com.google.gson.annotations.SerializedName

/**
 * Unlike Invoices, this list is a var and can be reassigned after construction.
 */
data class InvoiceResponse(
  @SerializedName("invoices") var invoices: List<InvoiceDataGETV2Resource>
)
