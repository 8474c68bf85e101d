/*
 * Requests a personal invoice PDF for the given transactions and address, then reports the outcome
 * through the view model's observable state. invoke first reads the client id, then builds a flow
 * from PersonalInvoiceCoroutine. Each emitted PdfDownloadResponse goes to the success handler,
 * which posts SUCCESS and a navigation event. Anything thrown upstream of catch reaches the error
 * handler, which picks the posted result by exception type.
 */
package invoice.tasks

import app.logarchive.logError
import app.errors.ApiException
import app.errors.simpleRetryWithHandler
import app.events.ErrorUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import app.model2.ActionMessage
import app.model2.ConsumableValue
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.PdfDownloadResponse
import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceViewModel
import sale.repository.PersonalInvoiceCoroutine
import app.transactions2.UniversalInvoiceData
import pl.fenteto.module.network.repository.logMessage

internal class PersonalInvoiceJob(
    private val viewModel: InvoiceViewModel,
    private val transactionIds: List<Int>,
    private val city: String,
    private val postcode: String,
    private val street: String,
    private val streetNumber: String,
    private val flatNumber: String?,
    private val firstName: String,
    private val surname: String,
) {
    /**
     * Suspends until the flow finishes collecting. Without a client id it posts ERROR and returns
     * before any request is built.
     */
    suspend operator fun invoke() {
        // A null userManager value stops here after logging, so PersonalInvoiceCoroutine never
        // receives a null client id.
        val clientId = viewModel.userManager.value ?: run {
            viewModel.invoiceRepository.logRepository.logMessage("generatePersonalInvoice clientAccountId is null", null)
            viewModel.invoiceState.postValue(
                ConsumableValue(ActionMessage(InvoiceViewModel.InvoiceResult.ERROR, null))
            )
            return
        }

        val invoiceRepository = viewModel.invoiceRepository
        // flow() runs the PersonalInvoiceCoroutine block only when collect() is called. flowOn
        // moves just that upstream block onto the repository dispatcher, while onEach and catch
        // run in the caller's context.
        flow(
            PersonalInvoiceCoroutine(
            invoiceRepository,
            clientId,
            transactionIds,
            city,
            postcode,
            street,
            streetNumber,
            flatNumber,
            firstName,
            surname
        ))
            .flowOn(invoiceRepository.dispatcher)
            .onEach(
                PersonalInvoiceSuccessHandler(
                    viewModel,
                    firstName,
                    surname,
                    city,
                    postcode,
                    street,
                    streetNumber,
                    flatNumber
                )
            )
            .simpleRetryWithHandler()
            .catch(PersonalInvoiceErrorHandler(viewModel))
            .collect()
    }

    private class PersonalInvoiceSuccessHandler(
        private val viewModel: InvoiceViewModel,
        private val firstName: String,
        private val surname: String,
        private val city: String,
        private val postcode: String,
        private val street: String,
        private val streetNumber: String,
        private val flatNumber: String?

    ) : suspend (PdfDownloadResponse?) -> Unit {
        override suspend fun invoke(deferred: PdfDownloadResponse?) {
            // Set on every emission, even when the response is null.
            viewModel.errorCode = 2

            // A null response passes a null invoice number here and in the navigation data below.
            InvoiceViewModel.updateFileNames(viewModel, null, deferred?.invoiceNumber)

            viewModel.invoiceState.postValue(ConsumableValue(ActionMessage(InvoiceViewModel.InvoiceResult.SUCCESS, deferred)))
            // The navigation payload reuses the job's own name and address fields, and its first
            // two arguments are always null here. Only the invoice number comes from the response.
            viewModel.navigationEvents.postValue(
                UniversalInvoiceData(
                    null, null,
                    firstName, surname,
                    deferred?.invoiceNumber,
                    city, postcode,
                    street, streetNumber,
                    flatNumber
                )
            )
        }
    }

    /**
     * catch sits after onEach and the retry step, so exceptions from the request and from the
     * success handler both land here. The collector is never used, so nothing is emitted in place
     * of the error.
     */
    private class PersonalInvoiceErrorHandler<T>(
        private val viewModel: InvoiceViewModel
    ) : suspend FlowCollector<T>.(Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<T>, throwable: Throwable) {
            // An ApiException maps to INVOICE_NOT_AVAILABLE with no message and no logging. Any
            // other exception is logged and posted as ERROR carrying throwable.message, which may
            // be null.
            if (throwable is ApiException) {
                viewModel.invoiceState.postValue(ConsumableValue(ActionMessage(InvoiceViewModel.InvoiceResult.INVOICE_NOT_AVAILABLE, null)))
            } else {
                viewModel.logRepository.logError(
                    ErrorUtils.buildMessage(
                        "",
                        viewModel::class.java.simpleName,
                        "generatePersonalInvoice"
                    ), throwable
                )
                viewModel.invoiceState.postValue(
                    ConsumableValue(
                        ActionMessage(
                            InvoiceViewModel.InvoiceResult.ERROR,
                            throwable.message
                        )
                    )
                )
            }
        }
    }
}
