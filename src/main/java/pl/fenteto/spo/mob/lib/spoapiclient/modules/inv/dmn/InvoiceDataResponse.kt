package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

//komunikat
data class InvoiceDataResponse(val _embedded: Embedded)
