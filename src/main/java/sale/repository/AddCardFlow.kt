/*
 * Builds a cold flow that adds an EMV card to an order through the cac API. Each collection reads
 * the stored idempotence record, derives request ids and an operation resource GID, and sends the
 * request. It then saves the idempotence record, and finally emits the response or logs and
 * throws.
 */
package sale.repository

import app.dates.formatDate
import app.events.toThrowable
import sale.repository.EmvCardsRepository as CardRepository
import app.events.ErrorUtils
import app.repository.IdempotenceHelper
import app.repository.RequestIdFormatter
import kotlinx.coroutines.flow.flow
import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EMVAddCardRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.CardTokenDataResponseV1

/**
 * When cardTokenData is null, every card-derived field becomes null or an empty string, while
 * cardReference always fills cardNumber.
 */
internal class AddCardFlow(
    private val repository: CardRepository,
    private val orderId: Int,
    private val cardTokenData: CardTokenDataResponseV1?,
    private val cardReference: String
) {

    fun addCard() = flow {
        // The record stored under the "cac" key supplies the previous request id, caller id and
        // previous operation GID used below.
        val idempotence = repository.idempotenceRepository.getIdempotence("cac")
        val requestId = repository.idempotenceManager.getRequestId(
            idempotence.prevRequestId,
            idempotence.callerId
        )
        // A missing previous request id aborts the flow before any network call is made.
        val prevRequestId = IdempotenceHelper.previousRequestId(
            idempotence,
            repository.idempotenceManager
        )
            ?: throw Exception("Empty previousRequestId.")
        val responseOperation = repository.idempotenceManager.getOperationResourceGID(
            repository.channelCode,
            idempotence.prevOperationSPOGID,
            repository.cardsPage
        ) {
            // The callback stores its value back into the repository's cardsPage, the same field
            // passed in above.
            repository.cardsPage = it
        }
        val response = repository.spoApiCac.addEmvcardsforecommerceV2(
            orderId = orderId.toString(),
            device = repository.deviceIdHash,
            requestId = RequestIdFormatter.format(requestId),
            prevRequestID = prevRequestId,
            emvAddCardRequest = EMVAddCardRequest(
                dateAdded = repository.dateHelper.formatDate("yyyy-MM-dd", repository.timeRepository.now()),
                // Card numbers starting with '4' take the last asset, all others the first one
                assets = if (cardTokenData?.card?.cardNumber?.get(0) == '4') cardTokenData.assets?.lastOrNull()?.url else cardTokenData?.assets?.firstOrNull()?.url,
                replacementID = cardTokenData?.card?.cardNumber ?: "",
                token = cardTokenData?.card?.cardNumber ?: "",
                cardNumber = cardReference,
                nameOnCard = cardTokenData?.card?.nameOnCard,
                nol = "",
                expirationMonth = cardTokenData?.card?.expirationMonth?.toInt(),
                expirationYear = cardTokenData?.card?.expirationYear?.toInt(),
                operationResourceGid = OperationResourceGID(
                    operationSpoGid = responseOperation.operationSpoGid,
                    prevOperationSpoGid = responseOperation.prevOperationSpoGid
                )
            )
        )
        // Runs before the success check, so the new request id and operation GID are saved even
        // when the server rejects the request.
        repository.idempotenceRepository.saveIdempotenceInfo(
            idempotence,
            requestId,
            responseOperation.operationSpoGid
        )
        if (!response.isSuccessful) {
            val throwable = response.toThrowable()
            repository.logRepository.recordError(
                ErrorUtils.buildTag("", repository.javaClass.simpleName, "addCard"),
                throwable
            )
            // The detailed throwable goes only to the log, and callers receive a fixed message.
            throw Exception("Product for basket request fail")
        }
        emit(response)
    }
}
