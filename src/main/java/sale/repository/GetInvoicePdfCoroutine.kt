/*
 * Fetches the invoices for the given year and month, keeps the first one, and downloads its PDF,
 * emitting each download result paired with that invoice. A failed call or no invoice logs the
 * error and throws an exception whose message is the HTTP status code.
 */
package sale.repository

import app.events.ErrorUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.InvoiceDataGetResourceV3
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.PdfDownloadResponse

class GetInvoicePdfCoroutine(val r: InvoiceRepository, val year: Int, val month: Int) {
    suspend fun invoke(collector: FlowCollector<Pair<InvoiceDataGetResourceV3, PdfDownloadResponse>>) {
        val api = r.spoApiInv            
        val resp = api.getInvoices(
            year = year.toString(),
            month = month.toString()
        )
        
        val entity = resp.body()?._embedded?.invoiceDataGetResourceV3List?.firstOrNull()
        
        if(!resp.isSuccessful || entity == null) {
            val rCode = resp.raw().code
            r.logRepository.recordError(
                ErrorUtils.buildTag("",r::class.java.simpleName, "getInvoicePdf"),
                ErrorUtils.extractError(resp)
            )
            throw Exception("$rCode")
        }
            
        r.downloadPdf(api, year, entity.invoiceNumber)
            .onEach { z ->
                collector.emit(Pair(entity, z))
            }
            .catch { e -> throw Exception(e) }
            .collect()
    }    
}
