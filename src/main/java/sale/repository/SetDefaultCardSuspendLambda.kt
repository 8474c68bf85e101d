/*
 * Sets a card as default using the idempotence data stored under "cac-default": a new request id
 * is built from the stored one and sent with the previous id.
 */
package sale.repository

import sale.repository.EmvCardsRepository as CardRepository
import app.events.ErrorUtils
import app.repository.IdempotenceHelper
import app.repository.RequestIdFormatter
import kotlinx.coroutines.flow.flow
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EMVDefaultCardRequest

fun CardRepository.setDefaultCard(cardId: Int, isEnable: Int) = flow { 
      val idempotence = idempotenceRepository.getIdempotence("cac-default")
      val newRequestId = idempotenceManager.getRequestId(idempotence.prevRequestId, idempotence.callerId)
      // Throws before any request when no previous request id is found.
      val previousRequestId = IdempotenceHelper.findPreviousRequestId(idempotence, idempotenceManager)
              ?: throw Exception("Empty previousRequestId.")
      
      // The lambda writes the updated count back into cardsPageCount.
      val resourceGID = idempotenceManager.getOperationResourceGID(channelCode, idempotence.prevOperationSPOGID, cardsPageCount, { cardsPageCount = it })
      val response = spoApiCac.setDefaultEmvCardV2(cardId.toString(), deviceIdHash, RequestIdFormatter.format(newRequestId), previousRequestId, EMVDefaultCardRequest(true, isEnable))
      // Saved before the success check, so it is stored even after a failed call.
      idempotenceRepository.saveIdempotenceInfo(idempotence, newRequestId, resourceGID.operationSpoGid)

      if (!response.isSuccessful) {
          val error = ErrorUtils.extractError(response)
          logRepository.recordError(ErrorUtils.buildLogMessage("", this@setDefaultCard::class.java.simpleName, "setDefaultCard"), error)
          throw Exception("Set default card")
      }
      // Emits the raw response, not a mapped body.
      emit(response)
  }
