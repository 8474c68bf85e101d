/*
 * Fetches consent definitions and turns each result into a one-shot ConsentsResult posted to the
 * view model's consentsResult. getConsents picks the definition set from a boolean parameter, then
 * builds a cold flow: onEach posts a result for every emission, the retry step wraps it, and catch
 * logs and posts an error for exceptions that reach it. Nothing runs until the final collect,
 * which suspends the caller until the flow ends.
 */
package consents

import app.events.ErrorUtils
import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.model2.Either
import app.dates.formatDate
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientOnboardingRequest

/**
 * Keeps no state of its own; repositories, date helpers and the output LiveData all come from this
 * view model.
 */
internal class ConsentsFetcher(
    private val viewModel: PersonalizeAccountViewModel
) {
    suspend fun getConsents() {
        // A true CAAConsents parameter requests the "AnToPers" set, otherwise "OnBoard".
        val consentDefinitions = viewModel.consentsRepository.getConsentDefinitions(
            if (viewModel.mmmRepository.getParamBoolean("CAAConsents")) {
                "AnToPers"
            } else {
                "OnBoard"
            }
        )
            .onEach { result ->
                if (result is Either.Right) {
                    // In this Either, Right is the failure branch, carrying a throwable whose
                    // message, or an empty string, is logged.
                    viewModel.logRepository.error(
                        "Consents error on consentsV2. Error: ${result.value.throwable.message.orEmpty()}",
                        null
                    )
                    viewModel.consentsResult.postValue(
                        ConsumableValue(
                            ActionMessage<PersonalizeAccountViewModel.ConsentsResult>(
                                PersonalizeAccountViewModel.ConsentsResult.CONSENTS_ERROR,
                                null
                            )
                        )
                    )
                } else if (result is Either.Left) {
                    // Left carries the response. If the body, _embedded or consentV2ResourceList
                    // is null, the let chain yields null and the elvis below posts CONSENTS_ERROR;
                    // a non-null list makes the inner let return Unit, skipping it.
                    result.value.body()?._embedded?.let { embedded ->
                        embedded.consentV2ResourceList?.let { list ->
                            if (list.isEmpty()) {
                                // An empty list still counts as success, with a null payload
                                // rather than an empty list.
                                viewModel.consentsResult.postValue(
                                    ConsumableValue(
                                        ActionMessage<PersonalizeAccountViewModel.ConsentsResult>(
                                            PersonalizeAccountViewModel.ConsentsResult.CONSENTS_SUCCESS,
                                            null
                                        )
                                    )
                                )
                            } else {
                                // Null entries are dropped; each DTO becomes an ACTIVE consent
                                // whose text is its version's first content description, with a
                                // missing type as an empty string and a missing id or version
                                // number as 0. The timestamp is read once per element.
                                viewModel.consentsResult.postValue(
                                    ConsumableValue(
                                        ActionMessage<PersonalizeAccountViewModel.ConsentsResult>(
                                            PersonalizeAccountViewModel.ConsentsResult.CONSENTS_SUCCESS,
                                            embedded.consentV2ResourceList?.filterNotNull()?.map { consentsV2ResourceDto ->
                                                ClientOnboardingRequest.ClientConsent(
                                                    consentsV2ResourceDto.let { resourceDto ->
                                                        resourceDto.spoConsentVersion?.spoConsentContents?.firstOrNull()?.consContentDesc
                                                    },
                                                    null,
                                                    viewModel.dateUtils.formatDate(
                                                        "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
                                                        viewModel.timeRepository.currentDate()
                                                    ),
                                                    "ACTIVE",
                                                    consentsV2ResourceDto.consentType.orEmpty(),
                                                    consentsV2ResourceDto.consentId ?: 0,
                                                    consentsV2ResourceDto.spoConsentVersion?.versionNumber
                                                        ?: 0
                                                )
                                            }
                                        )
                                    )
                                )
                            }
                        }
                    } ?: viewModel.consentsResult.postValue(
                        ConsumableValue(
                            ActionMessage<PersonalizeAccountViewModel.ConsentsResult>(
                                PersonalizeAccountViewModel.ConsentsResult.CONSENTS_ERROR,
                                null
                            )
                        )
                    )
                }
            }
            .simpleRetryWithHandler()
            .catch { throwable ->
                viewModel.logRepository.recordError(
                    ErrorUtils.formatError(
                        "",
                        viewModel.javaClass.simpleName,
                        "consentsRepository.getConsentDefinitions"
                    ),
                    throwable
                )
                // catch sees exceptions thrown upstream, including inside onEach; after this post
                // the flow completes normally, so getConsents does not throw.
                viewModel.consentsResult.postValue(
                    ConsumableValue(
                        ActionMessage<PersonalizeAccountViewModel.ConsentsResult>(
                            PersonalizeAccountViewModel.ConsentsResult.CONSENTS_ERROR,
                            null
                        )
                    )
                )
            }
        // This bare terminal collect starts the request; results reach callers only through the
        // posts above.
        consentDefinitions.collect()
    }
}
