package sale.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.PdfDownloadResponse

fun InvoiceRepository.generatePersonalInvoice(
    documentType: Int,
    itemIds: List<Int>,
    firstName: String,
    lastName: String,
    address: String,
    city: String,
    postcode: String,
    country: String,
    email: String,
): Flow<PdfDownloadResponse> = flow {
    // Creating the invoice runs on the repository dispatcher.
    val createRequest = flow { emit(createPersonalInvoice(documentType, postcode, country, lastName, address, city, email, firstName, itemIds)) }.flowOn(
        dispatcher,
    )
    createRequest
        .onEach {
            // A null creation result ends the flow with this error, so no download starts.
            val data = it ?: throw Exception("Error create invoice")
            // The invoice number from the created invoice selects the PDF, and each download
            // response is passed on to the caller.
            return@onEach downloadPdf(spoApiInv, documentType, data.invoiceNumber)
                .onEach {
                    emit(it)
                }
                .catch {
                    throw it
                }.collect()
        }
        .catch {
            throw it
        }.collect()
}
