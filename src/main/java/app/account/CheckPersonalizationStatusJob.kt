/*
 * Queries the onboarding status for the stored onboarding process id and turns each emitted status
 * into a one-shot PersonalizationState posted to resultLiveData. INVALID_DATA and
 * PROCESSING_DONE_FAILURE map to the error state. Any other status, and any exception from the
 * flow, map to DO_PERSONALIZATION. The call suspends until the flow completes.
 */
package app.account

import app.model2.ConsumableValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.account.AccountViewModel
import pl.fenteto.innompa.module.core.ui.account.AccountViewModel.PersonalizationState
import pl.fenteto.module.network.repository.UserAccountRepository.ApiMessage

suspend fun AccountViewModel.checkPersonalizationStatus() {
    // network data retrieve
    userAccountRepository
        .onBoardApplicationsCheckStatus(userAccountRepository.fetchOnboardingProcessId())
        .onEach {
            when (it.status) {
                ApiMessage.ProcessStatus.INVALID_DATA,
                ApiMessage.ProcessStatus.PROCESSING_DONE_FAILURE -> {
                    resultLiveData.postValue(ConsumableValue(PersonalizationState.ERROR_PERSONALIZATION))
                }
                else  -> {
                    resultLiveData.postValue(ConsumableValue(PersonalizationState.DO_PERSONALIZATION))
                }
            }
        }
        .catch {
            resultLiveData.postValue(ConsumableValue(PersonalizationState.DO_PERSONALIZATION))
        }
        .collect()
}
