/*
 * Loads consent definitions for a customer into the view model and reports the result through
 * consentsState. The repository flow is handled in onEach, moved by applyIoDispatcher, guarded by
 * catch and drained by an empty collect, so the function suspends until the flow ends. Each
 * emission posts a ConsumableValue wrapping an ActionMessage: FETCH_SUCCESS carrying the visible
 * consents, or FETCH_ERROR with no payload.
 */
package app.ui3

import app.logarchive.logError
import app.events.applyIoDispatcher
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.model2.Either
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.fragments.account.ConsentsFragmentViewModel

suspend fun consentsOldCliCoroutine(vm: ConsentsFragmentViewModel, customerId: String) {
    vm.consentsRepository.getConsentDefinitions(customerId).onEach {
        when (it) {
            is Either.Right -> {
                // A Right result is logged and reported as FETCH_ERROR, and the consent lists are
                // not changed.
                vm.getLogRepository().logError(
                    "Consents error on consentsV2. Error",
                    null
                )
                vm.consentsState.postValue(
                    ConsumableValue(
                        ActionMessage(
                            ConsentsFragmentViewModel.ConsentsEvent.FETCH_ERROR, null
                        )
                    )
                )
            }
            is Either.Left -> {
                val consentsV2Response = it.value.body()
                // If the body or its _embedded is null, FETCH_ERROR is posted and vm.consents and
                // vm.hiddenConsents keep their earlier values.
                if (consentsV2Response?._embedded != null) {
                    // Consents whose ids are listed in this parameter are kept apart from the visible ones
                    val forceSelectedConsentIds =
                        vm.mmmRepository.getParamString("forceSelectedConsentIds")
                            ?.split(";") ?: emptyList()
                    // Both filters use the same string test on consentId, so each entry goes into
                    // exactly one of consents or hiddenConsents. For example, with the parameter
                    // "3;12", an entry with consentId 12 becomes hidden and one with 7 stays
                    // visible. If the parameter is absent, every entry stays visible.
                    vm.consents =
                        consentsV2Response._embedded?.consentV2ResourceList?.filter {
                            it?.consentId.toString() !in forceSelectedConsentIds
                        } ?: emptyList()
                    vm.hiddenConsents =
                        consentsV2Response._embedded?.consentV2ResourceList?.filter {
                            it?.consentId.toString() in forceSelectedConsentIds
                        } ?: emptyList()

                    // onConsentsLoaded receives only the visible list, and it runs before the
                    // success event is posted.
                    vm.onConsentsLoaded(vm.consents)

                    vm.consentsState.postValue(
                        ConsumableValue(
                            ActionMessage(
                                ConsentsFragmentViewModel.ConsentsEvent.FETCH_SUCCESS, vm.consents
                            )
                        )
                    )
                } else {
                    vm.consentsState.postValue(
                        ConsumableValue(
                            ActionMessage(
                                ConsentsFragmentViewModel.ConsentsEvent.FETCH_ERROR, null
                            )
                        )
                    )
                }
            }
        }
    }.applyIoDispatcher().catch { e ->
        vm.getLogRepository().logException(
            "${vm.javaClass.simpleName}consentsRepository.getConsentDefinitions",
            e
        )
        // An exception from the repository flow or from onEach is logged and posted as
        // FETCH_ERROR, after which collect returns normally.
        vm.consentsState.postValue(
            ConsumableValue(
                ActionMessage(
                    ConsentsFragmentViewModel.ConsentsEvent.FETCH_ERROR, null
                )
            )
        )
    }.collect {}

}
