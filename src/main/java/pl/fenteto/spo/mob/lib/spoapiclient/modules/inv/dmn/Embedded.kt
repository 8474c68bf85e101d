/*
 * Wraps a non-null list of InvoiceDataGetResourceV3 items in a single object.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

data class Embedded(
    val invoiceDataGetResourceV3List: List<InvoiceDataGetResourceV3>
)
