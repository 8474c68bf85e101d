package invoice.tasks

import app.instance.UserManager
import app.domain.UserRepository
import app.ixmenix.BillingSynchronizator
import billing.UserBilling
import billing.UserBillingDao
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientDataForInvoicesResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientDataForInvoicesCreateRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.SpoApiInv
import app.transactions2.UniversalInvoiceData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceViewModel
import sale.repository.CreateInvoiceCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.PdfDownloadResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.InvoiceDataGetResourceV3
import sale.repository.InvoiceRepository
import sale.repository.SendCorrectionInvoiceCoroutine

/** The signed-in client's account id, or null when none is known. */
val UserManager.value: Int? get() = clientAccountId()

/**
 * Sends the correction of invoice invoiceNumber of the client clientAccountId with the buyer data
 * invoiceData and emits the PDF of the corrected invoice; runs on the repository's dispatcher. A
 * missing invoice number is sent as empty (the server then refuses the correction).
 */
fun InvoiceRepository.sendCorrectionInvoice(
    clientAccountId: Int,
    invoiceNumber: String?,
    invoiceData: UniversalInvoiceData,
): Flow<PdfDownloadResponse> = flow {
    SendCorrectionInvoiceCoroutine(this@sendCorrectionInvoice, clientAccountId, invoiceNumber.orEmpty(), invoiceData).invoke(this)
}.flowOn(dispatcher)

/** Takes number (or, when absent, fallbackNumber) as the invoice number and its file name. */
fun InvoiceViewModel.updateFileNames(number: String?, fallbackNumber: String?) =
    InvoiceViewModel.updateFileNames(this, number, fallbackNumber)

/**
 * Buyer data of a company invoice by name; the invoice number travels in the id-number slot, as
 * for personal invoices.
 */
fun UniversalInvoiceData(
    buyerName: String?,
    nip: String?,
    invoiceNumber: String?,
    town: String,
    postCode: String,
    street: String?,
    streetNumber: String,
    apartmentNumber: String?,
): UniversalInvoiceData = UniversalInvoiceData(
    buyerName, nip, null, null, invoiceNumber, town, postCode, street, streetNumber, apartmentNumber,
)

/**
 * Creates a company invoice of the client clientAccountId for transactionIds (buyer's name, NIP
 * and address as given) and emits the downloaded PDF of it; runs on the repository's dispatcher.
 * A reply without a created invoice ends the flow with "Error create invoice".
 */
fun InvoiceRepository.generateInvoice(
    clientAccountId: Int,
    transactionIds: List<Int>,
    buyerName: String,
    nip: String,
    town: String,
    street: String,
    streetNumber: String,
    apartmentNumber: String,
    postCode: String,
): Flow<PdfDownloadResponse?> = flow {
    // The collector takes the request's fields in their declared order: client account, apartment
    // number, buyer NIP, buyer name, post code, street, street number, town, then the transactions.
    val collector = CreateInvoiceCollector(
        clientAccountId, apartmentNumber, nip, buyerName, postCode, street, streetNumber, town,
        transactionIds, spoApiInv, this@generateInvoice,
    )
    val created = flow { collector.collect(this) }.firstOrNull() ?: throw Exception("Error create invoice")
    emit(downloadPdf(spoApiInv, clientAccountId, created.invoiceNumber).first())
}.flowOn(dispatcher)

/**
 * Buyer data of an existing invoice by name (company or personal): the invoice number travels in
 * the id-number slot and the building (flat) number in the apartment-number slot.
 */
fun UniversalInvoiceData(
    buyerName: String?,
    buyerNip: String?,
    firstName: String?,
    surname: String?,
    invoiceNumber: String?,
    town: String,
    postCode: String,
    street: String?,
    streetNumber: String,
    buildingNumber: String?,
): UniversalInvoiceData = UniversalInvoiceData(
    buyerName, buyerNip, firstName, surname, invoiceNumber, town, postCode, street, streetNumber, buildingNumber,
)

/**
 * The invoice issued to the client clientAccountId for transaction transactionId, with its PDF;
 * runs on the repository's dispatcher. A failed look-up ends the flow with the reply's HTTP code
 * as message, and a transaction without an invoice with "404".
 */
fun InvoiceRepository.getInvoicePdf(
    clientAccountId: Int,
    transactionId: Int,
): Flow<Pair<InvoiceDataGetResourceV3?, PdfDownloadResponse?>> = flow {
    val response = spoApiInv.getInvoices(
        clientAccountId = clientAccountId.toString(),
        transactionId = transactionId.toString(),
    )
    if (!response.isSuccessful) throw Exception(response.code().toString())
    val invoices = response.body()?._embedded?.invoiceDataGetResourceV3List.orEmpty()
    // The newest invoice of the transaction; a correction, when there is one, replaces the original.
    val invoice = invoices.lastOrNull { it.invoiceType == "Correct" } ?: invoices.lastOrNull()
        ?: throw Exception("404")
    emit(Pair(invoice, downloadPdf(spoApiInv, clientAccountId, invoice.invoiceNumber).first()))
}.flowOn(dispatcher)

/** Where the user's stored data lives (here: the stored billing data). */
val UserRepository.storage: UserBillingDao get() = userBillingDao

/** The newest stored billing data, or null when none is stored. */
fun UserBillingDao.getUserBilling(): UserBilling? = latest

/**
 * Stores billingData (the client's active invoice data from the server; onEmptyResponse is the
 * data to send when the server has none) and hands the stored billing data to onSourceFetched.
 */
suspend fun BillingSynchronizator.updateLocalData(
    billingData: ClientDataForInvoicesResponse.ClientDataForInvoiceResource?,
    onEmptyResponse: ClientDataForInvoicesCreateRequest?,
    onSourceFetched: ((UserBilling) -> Unit)?,
) = updateLocalData(billingData, onEmptyResponse, onSourceFetched)

/** The invoice service the repository sends its requests to. */
val InvoiceRepository.apiClient: SpoApiInv get() = spoApiInv

/** The PDF of invoice invoiceNumber of the client clientAccountId (see InvoiceRepository.downloadPdf). */
fun InvoiceRepository.downloadPdf(
    service: SpoApiInv,
    clientAccountId: Int,
    invoiceNumber: String?,
): Flow<PdfDownloadResponse> = downloadPdf(service, clientAccountId, invoiceNumber)
