/*
 * Fetches the invoice list for a year and optional month and emits it once to the collector; a
 * null month is passed through as null. A failed call or missing list logs the error and throws an
 * exception carrying the HTTP status code.
 */
package sale.repository

import app.events.ErrorUtils
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.InvoiceDataGetResourceV3

class GetInvoicesCoroutine(val r: InvoiceRepository, val year: Int, val month: Int?) {
    suspend fun invoke(collector: FlowCollector<List<InvoiceDataGetResourceV3>>) {
        val api = r.spoApiInv
        val resp = api.getInvoices(
            year = year.toString(),
            month = month?.toString()
        )
        
        val invoices = resp.body()?._embedded?.invoiceDataGetResourceV3List
        
        if (!resp.isSuccessful || invoices == null) {
            r.logRepository.recordError(
                ErrorUtils.buildTag("",r::class.java.simpleName, "getInvoices"),
                ErrorUtils.extractError(resp)
            )
            throw Exception("${resp.raw().code}")
        }
        
        collector.emit(invoices)
    }
}
