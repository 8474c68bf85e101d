package sale.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.PdfDownloadResponse

/**
 * The body of a flow that creates a personal invoice of the client clientId for transactionIds
 * (buyer's name and address as given; flatNumber may be absent) and emits the downloaded PDF of
 * it. A reply without a created invoice ends the flow with "Error create invoice".
 */
fun PersonalInvoiceCoroutine(
    invoiceRepository: InvoiceRepository,
    clientId: Int,
    transactionIds: List<Int>,
    city: String,
    postcode: String,
    street: String,
    streetNumber: String,
    flatNumber: String?,
    firstName: String,
    surname: String,
): suspend FlowCollector<PdfDownloadResponse?>.() -> Unit = {
    val collector = CreatePersonalInvoiceCollector(
        clientId,
        flatNumber.orEmpty(),
        firstName,
        postcode,
        street,
        streetNumber,
        surname,
        city,
        transactionIds,
        invoiceRepository.spoApiInv,
        invoiceRepository,
    )
    val created = flow { collector.collect(this) }.firstOrNull() ?: throw Exception("Error create invoice")
    emit(invoiceRepository.downloadPdf(invoiceRepository.spoApiInv, clientId, created.invoiceNumber).first())
}
