/*
 * Sends one correction-note request for an invoice and emits the invoice number the server
 * returns. The idempotence inputs come from the shared InvoiceRepository in a fixed order: device
 * id, the stored IdempotenceService for the repository's document type, a new request id, the
 * previous request id and an operation resource GID. These feed a CorrectionNoteRequest built with
 * the buyer fields of params. Failures are thrown, never emitted.
 */
package sale.repository

import app.logarchive.recordError
import app.events.buildErrorMessage
import app.events.nullIfBlank
import app.events.toThrowable
import app.repository.IdempotenceHelper
import app.repository.RequestIdFormatter
import app.transactions2.UniversalInvoiceData
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceService
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.CorrectionNoteRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.CorrectionNoteResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.SpoApiInv

/**
 * documentNumber travels as correctionIdx and reason as correctionReason, while params supplies
 * every buyer and address field of the request.
 */
class CorrectionNoteCollector(
    private val repository: InvoiceRepository,
    private val api: SpoApiInv,
    private val params: UniversalInvoiceData,
    private val documentNumber: Int,
    private val reason: String
) {
    suspend fun collect(collector: FlowCollector<String?>) {
        // A null device id, or a null from nullIfBlank, aborts with RuntimeException before any
        // request; nothing in this method catches or logs it.
        val deviceId = repository.idempotenceManager.getDeviceId()?.nullIfBlank()
            ?: throw RuntimeException("Empty deviceId.")
        val idempotence: IdempotenceService =
            repository.idempotenceRepository.getIdempotence(repository.documentType)
        val requestId = repository.idempotenceManager.getRequestId(
            idempotence.prevRequestId,
            idempotence.callerId
        )
        val previousRequestId = IdempotenceHelper.getPreviousRequestId(idempotence, repository.idempotenceManager)
            ?: throw RuntimeException("Empty previousRequestId.")
        // Any value handed to onCounterChange is written straight into repository.counter, which
        // is state kept on the repository rather than here, and it stays written even if the
        // request below fails.
        val operationResourceGID = repository.idempotenceManager.getOperationResourceGID(
            productPrefix = repository.productPrefix,
            prevOperationResourceSpoGid = idempotence.prevOperationSPOGID,
            offlineReceiptCounter = repository.counter,
            onCounterChange = {
                repository.counter = it
            }
        )
        // The idempotence key is the formatted request id, while saveIdempotenceInfo below
        // receives the unformatted requestId.
        val requestIdText = RequestIdFormatter.format(requestId)
        // correctionDocumentNumber is always sent as an empty string.
        val request = CorrectionNoteRequest(
            apartmentNumber = params.apartmentNumber,
            buyerNip = params.buyerNIP,
            buyerName = params.buyerName,
            correctionDocumentNumber = "",
            correctionIdx = documentNumber,
            firstName = params.firstName,
            idNumber = params.idNumber,
            correctionReason = reason,
            operationResourceGid = OperationResourceGid(
                operationSpoGid = operationResourceGID.operationSpoGid,
                prevOperationSpoGid = operationResourceGID.prevOperationSpoGid
            ),
            postCode = params.postCode,
            street = params.street,
            streetNumber = params.streetNumber,
            surname = params.surname,
            town = params.town
        )
        val response = api.correctionNote(
            deviceId,
            idempotenceKey = requestIdText,
            previousRequestId = previousRequestId,
            correctionNoteRequest = request
        )
        // Stored for every response that arrives, so the next request of this document type
        // builds on this one's request id and operation GID.
        repository.idempotenceRepository.saveIdempotenceInfo(
            currItem = idempotence,
            newRequestId = requestId,
            spoGid = operationResourceGID.operationSpoGid
        )
        if (response.isSuccessful) {
            val data: CorrectionNoteResponse? = response.body()
            // A successful response with no body emits null, which the String? flow type allows.
            collector.emit(data?.invoiceNumber)
        } else {
            // A 422 is thrown with its own message and is not logged; every other failing code is
            // logged with the response turned into a throwable, then replaced by a generic
            // exception.
            if (response.raw().code == 422) {
                throw Exception("There is more than one correction document for this invoice number")
            } else {
                val t = response.toThrowable()
                repository.logRepository.recordError(
                    tag = String().buildErrorMessage(repository.javaClass.simpleName, "correctionNote"),
                    throwable = t
                )
                throw Exception("Error correction invoice")
            }
        }
    }
}
