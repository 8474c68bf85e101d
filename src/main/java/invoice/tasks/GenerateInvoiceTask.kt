/*
 * Asks the repository to create an invoice for the given transaction ids and buyer details, then
 * publishes the outcome through the view model. A client account id is required; if it is missing,
 * ERROR is posted and nothing is sent. For each emitted result, the view model's error code and
 * file names are updated first. Then SUCCESS is posted to invoice state and a navigation event
 * with a UniversalInvoiceData is posted. Failures are split by type: an ApiException becomes
 * INVOICE_NOT_AVAILABLE without logging, and anything else is logged and becomes ERROR.
 */
package invoice.tasks

import app.logarchive.logError
import app.errors.ApiException
import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.model2.ActionMessage
import app.model2.ConsumableValue
import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceViewModel
import app.transactions2.UniversalInvoiceData
import util.MessageBuilder

class GenerateInvoiceTask(
    private val viewModel: InvoiceViewModel,
    private val transactionIds: List<Int>,
    private val buyerName: String,
    private val nip: String,
    private val town: String,
    private val street: String,
    private val streetNumber: String,
    private val apartmentNumber: String,
    private val postCode: String,
) {
    operator suspend fun invoke(){
        val clientAccountId = viewModel.userManager.getClientAccountId()
        if (clientAccountId == null) {
            viewModel.invoiceRepository.logger.error("generateInvoice clientAccountId is null", null)
            viewModel.invoiceState.postValue(ConsumableValue(ActionMessage(InvoiceViewModel.InvoiceResult.ERROR, null)))
            return
        }

        viewModel.invoiceRepository
            .generateInvoice(
                clientAccountId = clientAccountId,
                transactionIds = transactionIds,
                buyerName = buyerName,
                nip = nip,
                town = town,
                street = street,
                streetNumber = streetNumber,
                apartmentNumber = apartmentNumber,
                postCode = postCode
            )
            .onEach {
                // The error code and file names are set before the posts, so anything that reads
                // them on SUCCESS already sees the new values. The emitted value may be null,
                // hence the safe calls and a possibly null invoice number.
                viewModel.errorCode = 1
                viewModel.updateFileNames(null, it?.invoiceNumber)
                with(viewModel) {
                    invoiceState.postValue(ConsumableValue(ActionMessage(InvoiceViewModel.InvoiceResult.SUCCESS, it)))
                    // The navigation payload combines the buyer details with the invoice number
                    // from the emitted value, in the same type CorrectInvoiceTask takes as input.
                    navigationEvents.postValue(
                        UniversalInvoiceData(
                            buyerName = buyerName,
                            nip = nip,
                            invoiceNumber = it?.invoiceNumber,
                            town = town,
                            postCode = postCode,
                            street = street,
                            streetNumber = streetNumber,
                            apartmentNumber = apartmentNumber
                        )
                    )
                }
            }
            .simpleRetryWithHandler()
            .catch { error ->
                if (error is ApiException) {
                    // No "404" check is made here, unlike the other tasks. An ApiException is
                    // neither logged nor given a message payload.
                    viewModel.invoiceState.postValue(
                        ConsumableValue(ActionMessage(InvoiceViewModel.InvoiceResult.INVOICE_NOT_AVAILABLE, null))
                    )
                } else {
                    viewModel.logRepository.logError(
                        MessageBuilder.build(
                            String(),
                            viewModel::class.java.simpleName,
                            "generateInvoice"
                        ),
                        error
                    )
                    viewModel.invoiceState.postValue(
                        ConsumableValue(ActionMessage(InvoiceViewModel.InvoiceResult.ERROR, error.message))
                    )
                }
            }
            .collect()
    }
}
