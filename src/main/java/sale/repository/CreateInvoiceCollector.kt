/*
 * Creates an invoice through createInvoiceV3 and emits the first invoice resource of the response.
 * collect gathers the idempotence inputs from the shared InvoiceRepository in a fixed order
 * (device id, stored IdempotenceService, new request id, previous request id, operation resource
 * GID), then builds an InvoiceRequestV3 from the constructor fields and sends it. The idempotence
 * record is saved as soon as a response arrives, before its status is checked. Non-success codes
 * map to distinct exceptions, and everything thrown inside the try is logged by its catch and
 * rethrown.
 */
package sale.repository

import app.logarchive.recordError
import app.errors.ApiException
import app.events.buildErrorMessage
import app.events.nullIfBlank
import app.events.parseErrorBody
import app.events.toThrowable
import app.model2.ApiError2
import app.repository.IdempotenceHelper
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceService
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.InvoiceDataGETV2Resource
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.InvoiceRequestV3
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.Invoices
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.SpoApiInv

class CreateInvoiceCollector(
    private val typeId: Int,
    private val issueDate: String,
    private val saleDate: String,
    private val dueDate: String,
    private val buyerNip: String,
    private val buyerName: String,
    private val buyerAddress: String,
    private val sellerNote: String,
    private val items: List<Int>,
    private val api: SpoApiInv,
    private val repository: InvoiceRepository
) {
    suspend fun collect(collector: FlowCollector<InvoiceDataGETV2Resource>) {
        // These prerequisite steps sit outside the try, so a missing device id or previous request
        // id is thrown without the catch-block log entry.
        val deviceId = repository.idempotenceManager.getDeviceId()?.nullIfBlank()
            ?: throw RuntimeException("Empty deviceId.")
        val idempotence: IdempotenceService =
            repository.idempotenceRepository.getIdempotence(repository.documentType)
        val requestId = repository.idempotenceManager
            .getRequestId(idempotence.prevRequestId, idempotence.callerId)
        val previousRequestId = IdempotenceHelper.getPreviousRequestId(idempotence, repository.idempotenceManager)
            ?: throw RuntimeException("Empty previousRequestId.")
        val operationResourceGID = repository.idempotenceManager.getOperationResourceGID(
            productPrefix = repository.productPrefix,
            prevOperationResourceSpoGid = idempotence.prevOperationSPOGID,
            offlineReceiptCounter = repository.counter,
            onCounterChange = {
                repository.counter = it
            }
        )

        try {
            // A null from nullIfBlank fails here with NullPointerException from !!, which the
            // catch below logs and rethrows.
            val key = requestId.value.nullIfBlank()!!
            // Arguments are positional, so their order must match InvoiceRequestV3's constructor;
            // the empty strings, 0 and false are sent as literal values, and only the constructor
            // fields, items and the operation GID vary between calls.
            val body = InvoiceRequestV3(
                issueDate,
                saleDate,
                dueDate,
                "",
                typeId,
                OperationResourceGid(
                    operationSpoGid = operationResourceGID.operationSpoGid,
                    prevOperationSpoGid = operationResourceGID.prevOperationSpoGid
                ),
                "",
                "",
                "",
                0,
                "",
                buyerNip,
                buyerName,
                buyerAddress,
                false,
                sellerNote,
                items
            )
            val response = api.createInvoiceV3(
                deviceId,
                idempotenceKey = key,
                previousRequestId = previousRequestId,
                invoiceRequestV3 = body
            )
            // Saved before isSuccessful is checked, so a rejected response still stores the new
            // request id and GID; an exception from the API call itself skips this save.
            repository.idempotenceRepository.saveIdempotenceInfo(
                currItem = idempotence,
                newRequestId = requestId,
                spoGid = operationResourceGID.operationSpoGid
            )
            if (response.isSuccessful) {
                val data: Invoices? = response.body()
                // Only the element at index 0 is emitted; a null body, null invoices or a null
                // first element all end in the getting-first exception.
                val firstItem: InvoiceDataGETV2Resource? = data?.invoices?.get(0)
                firstItem?.let { resource ->
                    collector.emit(resource)
                } ?: throw Exception("Error create invoice - getting first")
            } else {
                // 422 and a product-code match on 500 are thrown without the per-response log;
                // every other status, including a 500 with no matching code, is logged with the
                // response as throwable and replaced by a generic exception.
                if (response.raw().code == 422) {
                    throw Exception("Transaction id already exist")
                } else if (response.raw().code == 500) {
                    // An error entry carrying one of the repository's product codes is reported as ApiException
                    val apiError2 = response.parseErrorBody<ApiError2>()
                    val result = apiError2?.errors?.firstOrNull {
                        repository.productCodes.contains(it?.code)
                    }
                    if (result != null) {
                        throw ApiException()
                    }
                }
                val t = response.toThrowable()
                repository.logRepository.recordError(
                    tag = String().buildErrorMessage(repository.javaClass.simpleName, "createInvoice"),
                    throwable = t
                )
                throw Exception("Error create invoice")
            }
        } catch (e: Exception) {
            // Exceptions thrown deliberately above are logged here a second time under the catch
            // tag, so a generic failure produces two log entries; e is rethrown unchanged.
            repository.logRepository.recordError(
                tag = String().buildErrorMessage(repository.javaClass.simpleName, "createInvoice catch"),
                throwable = e
            )
            throw e
        }
    }
}
