/*
 * Creates a personal invoice through createPersonalInvoice and emits the first invoice resource
 * returned. The flow follows CreateInvoiceCollector: idempotence inputs come from the shared
 * InvoiceRepository, the request is sent, the idempotence record is saved before the status is
 * checked, and failures are thrown rather than emitted. It differs in building a
 * PersonalInvoiceRequest, with its own argument order, and in having no dedicated 422 branch.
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
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.Invoices
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.PersonalInvoiceRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.SpoApiInv

class CreatePersonalInvoiceCollector(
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
        val deviceId = repository.idempotenceManager.getDeviceId()?.nullIfBlank()
            ?: throw RuntimeException("Empty deviceId.")
        // The record is looked up by repository.documentType, and the request id and GID below are
        // derived from its previous values.
        val idempotence: IdempotenceService =
            repository.idempotenceRepository.getIdempotence(repository.documentType)
        val requestId = repository.idempotenceManager.getRequestId(
            idempotence.prevRequestId,
            idempotence.callerId
        )
        val previousRequestId = IdempotenceHelper.getPreviousRequestId(idempotence, repository.idempotenceManager)
            ?: throw RuntimeException("Empty previousRequestId.")
        // Values passed to onCounterChange are stored into repository.counter immediately, so the
        // counter can change even when the request later fails.
        val operationResourceGID = repository.idempotenceManager.getOperationResourceGID(
            productPrefix = repository.productPrefix,
            prevOperationResourceSpoGid = idempotence.prevOperationSPOGID,
            offlineReceiptCounter = repository.counter,
            onCounterChange = {
                repository.counter = it
            }
        )

        try {
            // A null from nullIfBlank throws NullPointerException through !!, which the catch logs
            // and rethrows.
            val key = requestId.value.nullIfBlank()!!
            // Positional arguments must follow PersonalInvoiceRequest's constructor order, which
            // differs from InvoiceRequestV3: typeId comes second, dueDate follows the fixed empty
            // fields and the fourth argument is always null.
            val body = PersonalInvoiceRequest(
                issueDate,
                typeId,
                saleDate,
                null,
                OperationResourceGid(
                    operationSpoGid = operationResourceGID.operationSpoGid,
                    prevOperationSpoGid = operationResourceGID.prevOperationSpoGid
                ),
                "",
                "",
                "",
                0,
                "",
                dueDate,
                buyerNip,
                buyerName,
                buyerAddress,
                false,
                sellerNote,
                items
            )
            val response = api.createPersonalInvoice(
                deviceId,
                idempotenceKey = key,
                previousRequestId = previousRequestId,
                personalInvoiceRequest = body
            )
            // Runs before isSuccessful is checked, so the new request id and GID are stored even
            // for a rejected response.
            repository.idempotenceRepository.saveIdempotenceInfo(
                currItem = idempotence,
                newRequestId = requestId,
                spoGid = operationResourceGID.operationSpoGid
            )
            if (response.isSuccessful) {
                // let without a safe call runs for a null body too, so data may be null; a null
                // body, null invoices or null first element all end in the getting-first
                // exception.
                response.body().let { data: Invoices? ->
                    val firstItem: InvoiceDataGETV2Resource? = data?.invoices?.get(0)
                    firstItem?.let { resource ->
                        collector.emit(resource)
                    } ?: throw Exception("Error create personal invoice = getting first")
                }
            } else {
                // With no 422 branch, every status except a 500 carrying a matching product code
                // is logged with the response as throwable and replaced by the generic exception.
                if (response.raw().code == 500) {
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
                    tag = String().buildErrorMessage(repository.javaClass.simpleName, "createPersonalInvoice"),
                    throwable = t
                )
                throw Exception("Error create personal invoice")
            }
        } catch (e: Exception) {
            // Every Exception from the try, including the generic one already logged above, is
            // logged again with this tag and rethrown unchanged.
            repository.logRepository.recordError(
                tag = String().buildErrorMessage(repository.javaClass.simpleName, "createPersonalInvoice catch "),
                throwable = e
            )
            throw e
        }
    }
}
