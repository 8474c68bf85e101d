/*
 * Loads two consent definition lists and publishes the outcome through the view model's
 * consentsState. The two repository flows are combined into one ConsentTransform per emission.
 * Each emission either splits the results into the model's consents, obligatoryConsents and
 * hiddenConsents and reports FETCH_SUCCESS, or reports FETCH_ERROR. Exceptions that reach catch
 * are logged and also report FETCH_ERROR. The function suspends until the flow completes.
 */
package app.ui3

import app.errors.simpleRetryWithHandler
import app.model2.Either
import app.events.ErrorUtils.buildTag as joinLogMessage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.fragments.account.ConsentsFragmentViewModel

suspend fun consentsCaa(model: ConsentsFragmentViewModel) {
    // combine emits only after both sources have emitted once, then again with the latest pair
    // whenever either source emits.
    val flow = model.consentsRepository.getConsentDefinitions("OnbAnKey")
        .combine(model.consentsRepository. getConsentDefinitions("Passenge")) { t1, t2 -> ConsentsFragmentViewModel.ConsentTransform(t1, t2)
        }.onEach {
            // Both results must be Left to take the success path; any other mix posts FETCH_ERROR.
            if(it.consents is Either.Left && it.hiddenConsents is Either.Left) {
                // Consents listed in "forceSelectedConsentIds" are kept apart from the selectable ones
                val forcedIds = model.mmmRepository.getParamString("forceSelectedConsentIds")?.split(";")?.map { it.trim() } ?: emptyList()
                // With the parameter "7; 9", the ids 7 and 9 are dropped here; a missing parameter
                // gives an empty list, so nothing is filtered out.
                model.consents = it.consents.value.body()?._embedded?.consentV2ResourceList?.filter { !forcedIds.contains(it?.consentId.toString()) } ?: emptyList()
                model.obligatoryConsents = it.hiddenConsents.value.body()?._embedded?.consentV2ResourceList?.filter { !forcedIds.contains(it?.consentId.toString()) } ?: emptyList()
                // hiddenConsents comes from the same list as consents but keeps only the forced
                // ids.
                model.hiddenConsents = it.consents.value.body()?._embedded?.consentV2ResourceList?.filter { forcedIds.contains(it?.consentId.toString()) } ?: emptyList()

                model.onConsentsLoaded(model.consents)
                model.consentsState.postValue(app.model2.ConsumableValue(app.model2.ActionMessage(ConsentsFragmentViewModel.ConsentsEvent.FETCH_SUCCESS, model.consents)))
            } else {
                model.consentsState.postValue(app.model2.ConsumableValue(app.model2.ActionMessage(ConsentsFragmentViewModel.ConsentsEvent.FETCH_ERROR, null)))
            }
        }.simpleRetryWithHandler()
        .catch {
            model.logRepository.recordError(joinLogMessage("", model.javaClass.simpleName, "consentsRepository.getConsentDefinitions consentsCaa"), it)
            model.consentsState. postValue(app.model2.ConsumableValue(app.model2.ActionMessage(ConsentsFragmentViewModel.ConsentsEvent.FETCH_ERROR, null)))
        }
    flow.collect()
}
