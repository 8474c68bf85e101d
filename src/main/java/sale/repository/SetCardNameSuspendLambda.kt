/*
 * Updates the description, name and state of one e-commerce EMV card and emits true once on
 * success.
 */
package sale.repository

import sale.repository.EmvCardsRepository as CardRepository
import app.events.ErrorUtils
import kotlinx.coroutines.flow.flow
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EMVUpdateCardRequest

fun CardRepository.setCardName(cardId: Int, id: String, cardDescription: String, cardName: String, state: Boolean) = flow { 
      val response = spoApiCac.updateEmvcardsforecommerceV2(cardId.toString(), id, EMVUpdateCardRequest(cardDescription, cardName, state))

      // A failed update is logged and thrown, so the flow never emits false.
      if (!response.isSuccessful) {
          val error = ErrorUtils.extractError(response)
          logRepository.recordError(ErrorUtils.buildLogMessage("", CardRepository::class.java.simpleName, "setCardName"), error)
          throw Exception("Update card problem.")
      }
      emit(true)
  }
