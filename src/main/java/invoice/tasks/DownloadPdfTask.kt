/*
 * Downloads an invoice PDF for the client account and reports the result through the view model's
 * invoice state only. If the client account id is missing, it posts ERROR and stops before any
 * request. Each emitted value is posted as SUCCESS with the value as payload. Any failure,
 * including one thrown while posting, since catch sits downstream of onEach, is logged and posted
 * as NOT_FOUND or ERROR with the error message.
 */
package invoice.tasks

import app.logarchive.logError
import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.model2.ActionMessage
import app.model2.ConsumableValue
import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceViewModel
import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceViewModel.InvoiceResult
import util.MessageBuilder

class DownloadPdfTask(
    private val viewModel: InvoiceViewModel,
    private val invoiceNumber: String?
){

    operator suspend fun invoke(){
        val clientAccountId = viewModel.userManager.getClientAccountId()
        if (clientAccountId == null) {
            viewModel.invoiceRepository.logger.error("downloadPdf clientAccountId is null", null)
            viewModel.invoiceState.postValue(ConsumableValue(ActionMessage(InvoiceResult.ERROR, null)))
            return
        }
        // The invoice number is passed on unchanged, even when null, along with the repository's
        // own api client.
        viewModel.invoiceRepository
            .downloadPdf(
                viewModel.invoiceRepository.apiClient,
                clientAccountId = clientAccountId,
                invoiceNumber = invoiceNumber
            )
            .onEach {
                viewModel.invoiceState.postValue(ConsumableValue(ActionMessage(InvoiceResult.SUCCESS, it)))
            }
            .simpleRetryWithHandler()
            .catch { error ->
                viewModel.logRepository.logError(
                    MessageBuilder.build(
                        String(),
                        viewModel::class.java.simpleName,
                        "downloadPdf"
                    ),
                    error
                )

                // For example, a message of "404" gives NOT_FOUND, while "500" or null gives
                // ERROR.
                val result = if (error.message == "404") InvoiceResult.NOT_FOUND else InvoiceResult.ERROR

                viewModel.invoiceState.postValue(
                    ConsumableValue(ActionMessage(result, error.message))
                )
            }
            .collect()
    }
}
