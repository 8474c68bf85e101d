/*
 * Emits the cards of one card id once, as Either with Left for the list and Right for an error; a
 * non-empty cache is returned without a request unless forceRefresh is set.
 */
package sale.repository

import sale.repository.EmvCardsRepository as CardRepository
import app.events.ErrorUtils
import app.model2.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EmvcardsResponse

fun CardRepository.getCards(forceRefresh: Boolean, cardId: Int): Flow<Either<List<EmvcardsResponse.Item>?, Throwable>> = flow {
      // An empty or null cache always triggers a request.
      if (!forceRefresh && !cards.isNullOrEmpty()) {
          emit(Either.Left(cards))
          return@flow
      }

      val response = spoApiCac.getEmvcardsforecommerceV2(cardId.toString(), null, null, null, null, true)
      if (response.isSuccessful) {
          val result = response.body()?.embedded?.sPOEMVCardForEcommerceList
          if (!result.isNullOrEmpty()) {
              // Only a non-empty result replaces the cache.
              cards = result
              emit(Either.Left(cards))
              return@flow
          }
      } else if (response.raw().code == 404) {
          // A 404 counts as having no cards: it emits an empty list as success and logs nothing.
          emit(Either.Left(emptyList<EmvcardsResponse.Item>()))
          return@flow

      }

      // Also reached when a successful reply has a null or empty list, so that case is logged and
      // reported as an error.
      val error = ErrorUtils.extractError(response)
      logRepository.recordError(ErrorUtils.buildLogMessage("", this@getCards::class.java.simpleName, "getCards"), error)
      emit(Either.Right(Throwable("Get cards error")))
  }
