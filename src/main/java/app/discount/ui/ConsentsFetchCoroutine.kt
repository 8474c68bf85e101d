/*
 * Fetches consent definitions for the discount screen inside the view model's scope and turns them
 * into Consent objects stored on the view model. Each emission of the repository flow is handled
 * in onEach: a Right value logs an error and posts FETCH_ERROR, while a Left value records ids
 * into pendingConsents, replaces consents with a sorted, mapped list and posts FETCH_SUCCESS.
 * Exceptions that reach catch after wrapFlow also post FETCH_ERROR, so observers of consentsState
 * get a state for each emission or failure.
 */
package app.discount.ui

import androidx.lifecycle.viewModelScope
import app.claim.model.Consent
import app.flowext.wrapFlow
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.model2.Either
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.fenteto.innompa.module.travel_profile.ui.discount.fragments.DiscountConsentsViewModel

/**
 * Each call launches a new collection; pendingConsents is only appended to here and never cleared.
 */
fun DiscountConsentsViewModel.consents() {
    viewModelScope.launch {
        consentsRepository.getConsentDefinitions("ConsDisc")
            .onEach { body ->
                when (body) {
                    is Either.Right -> {
                        logRepository.error("Consents error on consentsV2. Error", null)
                        consentsState.postValue(
                            ConsumableValue(ActionMessage(DiscountConsentsViewModel.FetchState.FETCH_ERROR, null))
                        )
                    }
                    is Either.Left -> {
                        // Only consents with an id are remembered for later validation
                        body.value.body()?._embedded?.consentV2ResourceList?.filterNotNull()?.forEach {
                            val consentId = it.consentId
                            // Consents without an id are skipped here but are still mapped below
                            // with id 0; the id is converted with toInt before storing.
                            if (consentId != null) {
                                pendingConsents.add(
                                    DiscountConsentsViewModel.ValidItem(consentId.toInt(), consentObligatory = it.consentObligatory)
                                )
                            }
                        }
                        // The whole list is replaced, and a null body or list leaves consents null
                        // rather than empty; sorting runs before mapping, so the Consent order
                        // follows the comparator.
                        consents = body.value.body()
                            ?._embedded?.consentV2ResourceList?.filterNotNull()
                            ?.sortedWith(
                                ObligatoryThenDescriptionComparator<Any>(ObligatoryFirstComparator<Any>(), this@consents)
                            )
                            ?.map {
                                // A null result leaves the description and content id of the
                                // Consent null.
                                val contents = consentsRepository.getConsentContentsByLanguage(
                                    it.spoConsentVersion?.spoConsentContents
                                )
                                // Missing strings default to empty, numbers to 0 and obligatory to
                                // false, so a resource with no version still yields a Consent with
                                // empty validity dates and version 0.
                                Consent(
                                    contents?.consContentDesc,
                                    it.spoConsentVersion?.versionValidTo ?: "",
                                    it.spoConsentVersion?.versionValidFrom ?: "",
                                    "",
                                    it.consentType ?: "",
                                    it.consentId ?: 0,
                                    it.spoConsentVersion?.versionNumber ?: 0,
                                    null,
                                    null,
                                    it.consentObligatory ?: false,
                                    true,
                                    contents?.consContentId,
                                    consentsRepository.haveAttachment(
                                        it.spoConsentVersion?.spoConsentAdditionalAttris
                                    ),
                                    consentsRepository.getTextVersionUrl(
                                        it.spoConsentVersion?.spoConsentAdditionalAttris
                                    ),
                                )
                            }?.let { ArrayList(it) }
                        // Success is posted only after consents is assigned, so an observer
                        // reading consents on FETCH_SUCCESS sees the new list.
                        consentsState.postValue(
                            ConsumableValue(ActionMessage(DiscountConsentsViewModel.FetchState.FETCH_SUCCESS, null))
                        )
                    }
                }
            }
            .wrapFlow()
            .catch {
                // Unlike the Right branch, this logs the throwable, including exceptions raised
                // inside onEach.
                logRepository.error("consents error", it)
                consentsState.postValue(
                    ConsumableValue(ActionMessage(DiscountConsentsViewModel.FetchState.FETCH_ERROR, null))
                )
            }
            .collect()
    }
}
