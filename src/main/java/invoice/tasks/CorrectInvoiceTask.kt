/*
 * Sends a correction for the view model's current invoice number and reports the outcome through
 * the view model's observable state. The client account id is looked up first. Without it, no
 * request is made and an ERROR result is posted. Each value the repository flow emits posts
 * SUCCESS to both generation and invoice state, then posts a navigation event with the same
 * invoice data. Failures are logged and posted only to generation state, so invoice state gets
 * nothing on error.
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
import app.transactions2.UniversalInvoiceData
import util.MessageBuilder

class CorrectInvoiceTask(
    private val viewModel: InvoiceViewModel,
    private val invoiceData: UniversalInvoiceData
) {

    suspend operator fun invoke() {
        val clientAccountId = viewModel.userManager.getClientAccountId()
        if (clientAccountId == null) {
            viewModel.invoiceRepository.logger.error("correctionInvoice clientAccountId is null", null)
            // The early error goes to generation state, the same place the failure path below
            // posts to.
            viewModel.generationState.postValue(ConsumableValue(ActionMessage(InvoiceResult.ERROR, null)))
            return
        }

        viewModel.invoiceRepository
            .sendCorrectionInvoice(
                clientAccountId,
                viewModel.invoiceNumber,
                invoiceData
            )
            .onEach {
                with(viewModel) {
                    val result = InvoiceResult.SUCCESS
                    generationState.postValue(ConsumableValue(ActionMessage(result, null)))
                    // Only invoice state carries the emitted value; generation state gets a null
                    // payload.
                    invoiceState.postValue(ConsumableValue(ActionMessage(result, it)))
                    navigationEvents.postValue(invoiceData)
                }
            }
            .simpleRetryWithHandler()
            .catch { error ->
                viewModel.logRepository.logError(
                    MessageBuilder.build(
                        String(),
                        viewModel::class.java.simpleName,
                        "correctionInvoice"
                    ),
                    error
                )

                // Only an error whose message is exactly "404" maps to NOT_FOUND; a message such
                // as "500", or a null message, gives ERROR.
                val result = if (error.message == "404") InvoiceResult.NOT_FOUND else InvoiceResult.ERROR

                viewModel.generationState.postValue(
                    ConsumableValue(
                        ActionMessage(
                            result,
                            error.message
                        )
                    )
                )
            }
            .collect()
    }

}
