/*
 * Downloads the PDF of a correction invoice. GetInvoiceNumberFlow writes invoice numbers into an
 * inner flow, and for each number the PDF is downloaded and every result forwarded to the
 * collector.
 */
package sale.repository

import app.transactions2.UniversalInvoiceData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.PdfDownloadResponse

class SendCorrectionInvoiceCoroutine(
    val r: InvoiceRepository,
    val invoiceId: Int,
    val invoiceNumber: String,
    val data: UniversalInvoiceData
) {
    
    suspend fun invoke(
        collector: FlowCollector<PdfDownloadResponse>
    ) {
        val api = r.spoApiInv
        // Cold until collected below, where GetInvoiceNumberFlow runs with this flow as its
        // collector.
        val req = flow<String?> {
            GetInvoiceNumberFlow(r, api, data, invoiceId, invoiceNumber).invoke(this)
        }
        
        req.onEach { invoiceNumberFinal ->
            // fall back to the original number when none was returned
            r.downloadPdf(api, invoiceId, invoiceNumberFinal ?: invoiceNumber)
                .onEach { collector.emit(it) }
                .catch { e -> throw e }
                .collect()
        }.catch { e -> throw e }.collect()
    }   
}
