/*
 * Reports a passenger's onboarding status through the repository and turns each emitted status
 * into a result: EXCEPTION sets FAILED, ALREADY_EXISTS sets ACCOUNT_EXISTS, and any other status
 * starts checkProcessingStatus. Collection runs in the caller's coroutine, so the call suspends
 * until the flow ends.
 */
package anonymous.coroutines

import androidx.lifecycle.viewModelScope
import app.errors.simpleRetryWithHandler
import app.status2.AccountResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountViewModel
import pl.fenteto.module.network.repository.UserAccountRepository

suspend fun AnonymousAccountViewModel.sendPassengerOnBoardingStatus(passengerId: String) {
    userAccountRepository.passengerOnBoardingStatus(passengerId)
        .onEach { created ->
            when (created.status) {
                UserAccountRepository.ApiMessage.ProcessStatus.EXCEPTION -> resultState.value =
                    AccountResult.FAILED
                UserAccountRepository.ApiMessage.ProcessStatus.ALREADY_EXISTS -> resultState.value =
                    AccountResult.ACCOUNT_EXISTS
                // Any other status: keep following the onboarding process
                else -> viewModelScope.launch(eventTracker) {
                    // launch returns at once, so this check runs apart from the collection, with
                    // eventTracker added to its context.
                    checkProcessingStatus(passengerId)
                }
            }
        }
        .simpleRetryWithHandler()
        .catch {
            // catch sees only upstream errors, so an exception thrown inside onEach also ends here
            // as FAILED.
            resultState.value = AccountResult.FAILED
        }
        .collect()
}
