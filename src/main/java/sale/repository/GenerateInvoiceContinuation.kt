package sale.repository

import app.events.buildLogMessage
import app.events.extractError
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.PdfDownloadResponse

/**
 * Holds every input needed to find or create the invoice for one order and stream its PDF; each
 * invoke call performs one lookup and at most one creation.
 */
internal class GenerateInvoiceContinuation(
    private val repository: InvoiceRepository,
    private val orderId: Int,
    private val orderIds: List<Int>,
    private val companyId: String,
    private val branchId: String,
    private val documentType: String,
    private val paymentType: String,
    private val sellerNip: String,
    private val buyerNip: String,
    private val remarks: String,
) {

    suspend operator fun invoke(collector: FlowCollector<PdfDownloadResponse>) {
        val client = repository.spoApiInv
        val orderIdString = orderId.toString()
        // first() throws if orderIds is empty; only its first element is used for the lookup.
        val orderIdsString = orderIds.first().toString()

        val responses =
            client.getInvoices(null, orderIdString, orderIdsString, null, null)

        if (responses.isSuccessful) {
            // If the body or the list is null, control falls through to the status check below,
            // where a 200 code is not 404, so it logs and throws.
            responses.body()?._embedded?.invoiceDataGetResourceV3List?.run {
                // An empty list gives a null invoice number to downloadPdf.
                repository.downloadPdf(client, orderId, firstOrNull()?.invoiceNumber)
                    .onEach { collector.emit(it) }
                    .catch {
                        // Wraps the download failure, keeping it as the cause.
                        throw Exception(it)
                    }
                    .collect()
                // Returning here skips invoice creation when an invoice already exists.
                return
            }
        }

        // Only 404 means no invoice yet; any other failing code, such as 500, is logged and ends
        // in an exception.
        if (responses.code() != HTTP_NOT_FOUND) {
            val errorMessage = responses.extractError()
            repository.logger.error(
                buildLogMessage(String(), repository.javaClass.simpleName, "generateInvoice"),
                errorMessage,
            )
            throw Exception("Error getting invoice")
        }

        // No invoice found: create one, then download its PDF.
        val invoiceGetResponses =
            repository.createInvoice(
                orderId,
                buyerNip,
                branchId,
                companyId,
                remarks,
                paymentType,
                sellerNip,
                documentType,
                orderIds,
                client,
            ).onEach {
                // A null created invoice aborts before any download is attempted.
                it ?: throw Exception("Error create invoice")
                repository.downloadPdf(client, orderId, it.invoiceNumber)
                    .onEach { pdf -> collector.emit(pdf) }
                    .catch { error ->
                        throw error
                    }
                    .collect()
            }

        // The creation flow is cold, so neither the invoice creation nor the PDF download runs
        // until this collect.
        invoiceGetResponses
            .catch {
                throw it
            }
            .collect()
    }
}
