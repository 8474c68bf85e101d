/*
 * Performs a card debit as a flow. It first reads the stored "cac" idempotence record and derives
 * the request id, the previous request id and the operation GID from it. It saves these ids and
 * only then sends the debit. A successful reply is emitted whole, and a failed one is logged and
 * thrown.
 */
package sale.repository

import app.events.formatMessage
import app.events.throwable
import app.repository.IdempotenceHelper
import app.repository.RequestIdFormatter
import kotlinx.coroutines.flow.flow
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DebitEmvRequest

fun BuyRepository.cardSale(cardToken: String, amount: Int, debitClearingType: Int, emvTransactionType: Int) = flow {
    val idempotence = idempotenceRepository.getIdempotence("cac")
    val requestId = idempotenceManager.getRequestId(idempotence.prevRequestId, idempotence.callerId)

    // A missing previous request id stops the flow before anything is saved or sent.
    val previousRequestId =
            IdempotenceHelper.getPreviousRequestId(idempotence, idempotenceManager)
                    ?: throw Exception("Empty previousRequestId.")
    val operationResourceGID = idempotenceManager.getOperationResourceGID("8E43", idempotence.prevOperationSPOGID, lastErrorCode, this@cardSale::increaseEmvDebit)

    // This is stored before the debit is sent, so the save happens even when the call that follows
    // fails.
    idempotenceRepository.saveIdempotenceInfo(
            idempotence,
            requestId,
            operationResourceGID.operationSpoGid
    )

    val request = DebitEmvRequest(cardToken, amount, debitClearingType, emvTransactionType)
    var response = spoApiCac.debitemvs(deviceIdHash, RequestIdFormatter.format(requestId), previousRequestId, request)

    logRepository.logResponse(response = response, "BuyRepository")
    if (response.isSuccessful) {
        emit(response)
    } else {
        logRepository.recordError(String().formatMessage(this@cardSale.javaClass.simpleName, "cardSale"), response.throwable)
        throw Exception("SettlementSaleTransactions for charge wallet request fail")
    }
}
