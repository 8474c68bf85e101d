/*
 * Loads the client's stored consents, then, for each stored result the outer flow emits, loads the
 * consent definitions for one step and keeps those the client still has to accept. The inner
 * definitions flow is collected inside the outer onEach, so each stored result is fully handled
 * before the next one. Results go to regulationsState as one-shot ConsumableValue events. The
 * CAAConsents flag is read again at each decision and switches between comparing versions and
 * filtering by type.
 */
package app.regulation

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.model2.Either
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.regulations.UpdateRegulationsViewModel
import pl.fenteto.innompa.module.core.ui.regulations.UpdateRegulationsViewModel.RegulationsEvent

/** Loads the client's stored consents and the consent definitions and publishes the regulations to accept. */
internal suspend fun UpdateRegulationsViewModel.fetchRegulationsCoroutine() {
    // Passes null as the consent type when CAAConsents is set, and "Regulat" otherwise.
    val regulatParam =
        if (mmmRepository.getParamBoolean("CAAConsents")) null else "Regulat"
    val clientConsents =
        consentsRepository.clientConsentsSOR(consentType = regulatParam)
    clientConsents.onEach { storedResult ->
        if (storedResult is Either.Right) {
            regulationsState.value =
                ConsumableValue(
                    ActionMessage(RegulationsEvent.FETCH_ERROR, null)
                )
            return@onEach
        }
        // Any other Either case returns without publishing an event.
        if (storedResult !is Either.Left) {
            return@onEach
        }
        // Only a null list ends with FETCH_EMPTY; an empty list goes on to load definitions.
        if (storedResult.value == null) {
            regulationsState.value =
                ConsumableValue(
                    ActionMessage(RegulationsEvent.FETCH_EMPTY, null)
                )
            return@onEach
        }
        val currentStepName =
            if (mmmRepository.getParamBoolean("CAAConsents")) {
                "ChkPers"
            } else {
                "OnBoard"
            }
        // collect suspends until this flow completes, so the outer flow waits on it for each
        // stored result.
        consentsRepository.getConsentDefinitions(currentStepName).onEach { result ->
            if (result is Either.Right) {
                regulationsState.value =
                    ConsumableValue(
                        ActionMessage(RegulationsEvent.FETCH_ERROR, null)
                    )
                return@onEach
            }
            if (result !is Either.Left) {
                return@onEach
            }
            val body = result.value.body()
            val consentsList = body?.get_embedded()?.getConsentV2ResourceList()
            // A null body or a missing embedded list both publish FETCH_EMPTY.
            if (consentsList == null) {
                regulationsState.value =
                    ConsumableValue(
                        ActionMessage(RegulationsEvent.FETCH_EMPTY, null)
                    )
                return@onEach
            }
            // With CAAConsents a regulation counts when its version is newer than the stored one
            val sorRegulations = consentsList.filter { regulationItem ->
                if (mmmRepository.getParamBoolean("CAAConsents")) {
                    // With stored consentVerId 2 and definition version 3, the item is kept (3 >
                    // 2); with no stored match it compares against 0, and a missing definition
                    // version counts as 0, so it is never kept.
                    val storedRegulationItem =
                        storedResult.value?.firstOrNull { storedConsentItem ->
                            storedConsentItem.consentId == regulationItem.getConsentId()
                        }
                    (regulationItem.getSpoConsentVersion()
                        ?.getVersionNumber() ?: 0) > (storedRegulationItem?.consentVerId
                        ?: 0)
                } else {
                    // Without the flag, stored versions are ignored and only the type decides.
                    regulationItem.getConsentType() == "Regulat"
                }
            }
            // Replaces regulations on each emission; every entry starts with false, and the
            // language lookup runs twice, once for the description and once for the content id.
            regulations = sorRegulations.map { regulationItem ->
                RegulationToUpdate(
                    regulationItem.getConsentId(),
                    consentsRepository.getConsentContentsByLanguage(
                        regulationItem.getSpoConsentVersion()
                            ?.getSpoConsentContents()
                    )?.getConsContentDesc(),
                    regulationItem,
                    R.string.consent_text_agree_and_accept,
                    false,
                    consentsRepository.getConsentContentsByLanguage(
                        regulationItem.getSpoConsentVersion()
                            ?.getSpoConsentContents()
                    )?.getConsContentId(),
                    consentsRepository.haveAttachment(
                        regulationItem.getSpoConsentVersion()
                            ?.getSpoConsentAdditionalAttris()
                    ),
                    consentsRepository.getTextVersionUrl(
                        regulationItem.getSpoConsentVersion()
                            ?.getSpoConsentAdditionalAttris()
                    )
                )
            }
            // Applies the same test from the stored side, so a stored consent with no matching
            // definition is left out.
            storedResult.value?.filter { storedConsentItem ->
                consentsList.any { regulationItem ->
                    regulationItem.getConsentId() == storedConsentItem.consentId && (if (mmmRepository.getParamBoolean(
                            "CAAConsents"
                        )
                    ) {
                        (regulationItem.getSpoConsentVersion()
                            ?.getVersionNumber()
                            ?: 0) > (storedConsentItem.consentVerId
                            ?: 0)
                    } else {
                        regulationItem.getConsentType() == "Regulat"
                    })
                }
            }?.also {
                // pendingUpdates is not cleared here, so each emission adds to what is already
                // there.
                pendingUpdates.addAll(it)
            }
            // Published even when no regulation qualified.
            regulationsState.value =
                ConsumableValue(
                    ActionMessage(RegulationsEvent.FETCH_SUCCESS, null)
                )
        }.catch {
            // An exception in the definitions flow ends that inner flow with FETCH_ERROR, and the
            // outer collection goes on.
            regulationsState.value =
                ConsumableValue(
                    ActionMessage(RegulationsEvent.FETCH_ERROR, null)
                )
        }.collect()
    }.catch {
        // An exception in the stored-consents flow, or one rethrown from the inner collect, ends
        // with FETCH_ERROR.
        regulationsState.value =
            ConsumableValue(
                ActionMessage(RegulationsEvent.FETCH_ERROR, null)
            )
    }.collect()
}
