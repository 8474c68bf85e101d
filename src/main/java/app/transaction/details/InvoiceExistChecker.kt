/*
 * Finds the invoice for a sale transaction and any invoice that corrects it, posting the
 * original's number to invoiceData and the correction's number as the sheet subtitle. check()
 * first rules out cases it does not handle, then fetches the client account's invoices on the
 * repository dispatcher. It hands the list to InvoiceExistMapper and routes any failure to
 * InvoiceExistErrorHandler, which clears the subtitle.
 */
package app.transaction.details

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.DynamicDetailsSheetViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.InvoiceDataGetResourceV3
import sale.repository.GetInvoicesCoroutine

internal class InvoiceExistChecker(
    private val transactionId: Int?,
    private val documentType: Int?,
    private val viewModel: DynamicDetailsSheetViewModel
) {

    suspend fun check() {
        // Only documentType -1 with a non-null transactionId goes on; every other case clears the
        // subtitle and returns, leaving invoiceData untouched.
        val saleDocumentOfCorrectionAndNullId = documentType == -1 && transactionId != null
        if (!saleDocumentOfCorrectionAndNullId) {
            viewModel.subtitleLiveData.postValue(null)
            return
        }

        val clientAccountId = viewModel.userManager.clientAccountId()
        if (clientAccountId == null) {
            viewModel.invoiceRepository.logRepository
                .error(".isInvoiceExist(), clientAccountId is null", null)
            viewModel.subtitleLiveData.postValue(null)
            return
        }

        val dispatcher = viewModel.invoiceRepository.dispatcher

        // flowOn moves only the invoice fetch onto the repository dispatcher, while map, catch and
        // collect stay in the caller's context.
        flow { GetInvoicesCoroutine(viewModel.invoiceRepository, clientAccountId, null).invoke(this) }
            .flowOn(dispatcher)
            .map { InvoiceExistMapper(viewModel, transactionId).map(it) }
            .catch { InvoiceExistErrorHandler(viewModel).handle(it) }
            .collect()
    }

    class InvoiceExistMapper(
        private val viewModel: DynamicDetailsSheetViewModel,
        private val transactionId: Int?
    ) {

        fun map(response: List<InvoiceDataGetResourceV3>) {
            // If several "Invoice" entries contain the transaction, lastOrNull picks the one
            // latest in list order.
            val originalInvoice = response
                .lastOrNull {
                    it.saleTransaction.map { it.transactionId }.contains(transactionId) &&
                            it.invoiceType == "Invoice"
                }
            val id = originalInvoice?.invoiceNumber
            // The invoice found is the one the invoice row opens.
            viewModel.invoiceData.postValue(id)
            // When no original is found, id is null, so this matches a "Correct" invoice whose
            // correctedInvoiceId is also null, if one exists.
            val correctedInvoice = response
                .firstOrNull {
                    it.correctedInvoiceId == id && it.invoiceType == "Correct"
                }
            val correctNumber = correctedInvoice?.invoiceNumber

            viewModel.subtitleLiveData.postValue(correctNumber)
        }

    }

    class InvoiceExistErrorHandler(
        private val viewModel: DynamicDetailsSheetViewModel
    ) {

        fun handle(error: Throwable) {
            viewModel.subtitleLiveData.postValue(null)
        }

    }

}
