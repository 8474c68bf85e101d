/*
 * Checks an invoice for the current client account by fetching its PDF data, then publishes the
 * outcome through invoiceState. With no account id it logs the problem and reports ERROR without
 * calling the repository. Each emitted pair drives errorCode, a navigation event and the file
 * names from its first element, and reports SUCCESS with its second element. Failures that outlast
 * simpleRetryWithHandler are logged and then reported as NOT_FOUND or ERROR.
 */
package invoice.tasks

import app.logarchive.logError
import app.errors.simpleRetryWithHandler
import app.events.ErrorUtils
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.transactions2.UniversalInvoiceData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceViewModel

suspend fun InvoiceViewModel.InvoiceExistCoroutine(invoiceId: Int) {
        val clientAccountId = userManager.clientAccountId()
        if (clientAccountId == null) {
            invoiceRepository.logger.error("isInvoiceExist clientAccountId is null", null)
            invoiceState.value = ConsumableValue(
                ActionMessage(
                    InvoiceViewModel.InvoiceResult.ERROR,
                    null
                )
            )
            return
        }

        // Nothing is fetched until collect() at the end runs the flow, so this function suspends
        // until the flow completes.
        invoiceRepository.getInvoicePdf(clientAccountId, invoiceId)
            .onEach { result ->

                // 2 - faktura imienna, 1 - pozostałe
                errorCode = if (result.first?.personalInvoice == true) 2 else 1

                // When first is null, no navigation event is sent. errorCode still becomes 1,
                // updateFileNames receives two nulls, and SUCCESS is still reported.
                result.first?.let {
                    // Missing address parts become empty strings, while apartmentNumber is passed
                    // on as buildingNumber unchanged, so it may stay null.
                    navigationEvents.value = UniversalInvoiceData(
                        buyerName       = it.buyerName,
                        buyerNip        = it.buyerNIP,
                        firstName = it.firstName,
                        surname  = it.surname,
                        invoiceNumber = it.invoiceNumber,
                        town            = it.town ?: "",
                        postCode        = it.postCode ?: "",
                        street        = it.street ?: "",
                        streetNumber            = it.streetNumber ?: "",
                        buildingNumber        = it.apartmentNumber,

                    )
                }

                updateFileNames(
                    result.first?.correctedInvoiceId,
                    result.first?.invoiceNumber
                )

                // The second element of the pair is passed on unchanged as the payload of the
                // success message.
                invoiceState.value = ConsumableValue(
                    ActionMessage(
                        InvoiceViewModel.InvoiceResult.SUCCESS,
                        result.second
                    )
                )
            }
            .simpleRetryWithHandler()
            .catch { throwable ->

                logRepository.logError(
                    ErrorUtils.buildTag("", this@InvoiceExistCoroutine.javaClass.simpleName, "isInvoiceExist"),
                    throwable
                )

                // The message must equal "404" exactly. A message such as "HTTP 404" falls through
                // to ERROR.
                if (throwable.message == "404") {
                    invoiceState.value = ConsumableValue(
                        ActionMessage(
                            InvoiceViewModel.InvoiceResult.NOT_FOUND,
                            throwable.message
                        )
                    )
                } else {
                    invoiceState.value = ConsumableValue(
                        ActionMessage(
                            InvoiceViewModel.InvoiceResult.ERROR,
                            throwable.message
                        )
                    )
                }
            }
            .collect()
    }
