/*
 * Fetches invoice PDFs from the invoice API as cold flows that run on the given dispatcher.
 * downloadPdf reads the device id and the stored idempotence record for documentType, then derives
 * this request's ids. It saves the new request id and operation GID before inspecting the
 * response, then either emits one body or throws. generatePersonalInvoice creates an invoice
 * through createPersonalInvoice and chains into downloadPdf with the new invoice number.
 */
package sale.repository

import android.content.Context
import app.events.ErrorUtils
import app.logarchive.LogManager
import kotlin.collections.listOf
import app.repository.IdempotenceHelper
import app.repository.RequestIdFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.module.network.repository.IdempotenceRepository
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.PdfDownloadRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.PdfDownloadResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn.SpoApiInv
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class InvoiceRepository(
    context: Context,
    userAccountRepository: UserAccountRepository,
    val idempotenceManager: IdempotenceManager,
    val idempotenceRepository: IdempotenceRepository,
    val spoApiInv: SpoApiInv,
    val dispatcher: CoroutineDispatcher,
    val logRepository: LogManager
) {
    /** The log, under the name the invoice tasks use. */
    val logger: LogManager get() = logRepository

    val productCodes: List<String> = listOf("94730CD", "94710CD")
    val documentType: String = "inv"
    val productPrefix: String = "9471"
    /**
     * Passed to getOperationResourceGID and overwritten through increaseCounter, so its value
     * carries over between calls on the same instance.
     */
    var counter: Int = 0

    // Receives the updated operation counter from the idempotence manager.
    private fun increaseCounter(value: Int) {
        counter = value
    }

    /**
     * Nothing runs until the flow is collected. num becomes the third field of PdfDownloadRequest,
     * and generatePersonalInvoice passes its documentType here.
     */
    fun downloadPdf(service: SpoApiInv, num: Int, invoiceNumber: String?): Flow<PdfDownloadResponse> = flow {
        if (invoiceNumber == null) {
            throw Exception("invoiceNumber is null")
        }
        val deviceId = idempotenceManager.deviceId
        // A missing device id fails the flow before any request is sent.
        val cret = deviceId?.let { ErrorUtils.formatDeviceId(it) } ?: throw RuntimeException("Empty deviceId.")
        val idempotence = idempotenceRepository.getIdempotence(documentType)
        val requestId = idempotenceManager.getRequestId(idempotence.prevRequestId, idempotence.callerId)
        val previousRequestId = IdempotenceHelper.previousRequestId(idempotence, idempotenceManager) ?: throw RuntimeException("Empty previousRequestId.")
        idempotenceManager.getOperationResourceGID(productPrefix, idempotence.prevOperationSPOGID,
            counter, this@InvoiceRepository::increaseCounter).also { operationResourceGID ->
                val pdfDownload = service.pdfDownload(cret, RequestIdFormatter.format(requestId), previousRequestId, PdfDownloadRequest(false, invoiceNumber, num))
                // This runs before the success check, so the saved request id and GID advance even
                // when the download fails.
                idempotenceRepository.saveIdempotenceInfo(idempotence, requestId, operationResourceGID.operationSpoGid)
                // The first attempt sends false in the request. A successful body that carries an
                // invoice number is emitted once, and the flow ends.
                if (pdfDownload.isSuccessful()) {
                    val body = pdfDownload.body()
                    if (body?.invoiceNumber != null) {
                        emit(body)
                        return@flow
                    }
                    // The retry reuses the same requestId and previousRequestId. A retry without
                    // a body fails like a failed retry.
                    val pdfDownload2 = service.pdfDownload(cret, RequestIdFormatter.format(requestId), previousRequestId, PdfDownloadRequest(true, invoiceNumber, num))
                    if (pdfDownload2.isSuccessful() && pdfDownload2.body() != null) {
                        emit(pdfDownload2.body()!!)
                        return@flow
                    }
                    throw Exception("Error download pdf");
                } else {
                    // Non-success responses are logged under this class and method name before the
                    // flow fails.
                    val errorResponse = ErrorUtils.responseError(pdfDownload)
                    logRepository.recordError(ErrorUtils.logMessage("", this@InvoiceRepository.javaClass.simpleName, "downloadPdf"), errorResponse)
                    throw Exception("Error download pdf");
                }
            }
    }.flowOn(dispatcher)
}

fun InvoiceRepository.generatePersonalInvoice(
    documentType: Int,
    itemIds: List<Int>,
    firstName: String,
    lastName: String,
    address: String,
    city: String,
    postcode: String,
    country: String,
    email: String,
): Flow<PdfDownloadResponse> = flow {
    // The create call runs on the dispatcher. Its argument order differs from this function's
    // parameter order, so check each position when changing either signature.
    val createRequest = flow { emit(createPersonalInvoice(documentType, postcode, country, lastName, address, city, email, firstName, itemIds)) }.flowOn(
        dispatcher,
    )
    createRequest
        .onEach {
            // A null creation result fails the outer flow. Otherwise the invoice number feeds
            // downloadPdf, and each response it emits is re-emitted by the outer flow.
            val data = it ?: throw Exception("Error create invoice")
            return@onEach downloadPdf(spoApiInv, documentType, data.invoiceNumber)
                .onEach {
                    emit(it)
                }
                .catch {
                    throw it
                }.collect()
        }
        .catch {
            throw it
        }.collect()
}
