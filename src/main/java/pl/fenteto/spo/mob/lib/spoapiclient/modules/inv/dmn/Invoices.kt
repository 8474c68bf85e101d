/*
 * Read-only holder for invoice resources, with no serialized-name annotation on its field.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

data class Invoices(
    val invoices: List<InvoiceDataGETV2Resource>
)
