/*
 * Loads the onboarding personalization status for MyAccountViewModel and posts the outcome on
 * userDataState as events wrapped in ConsumableValue. The process id is fetched when the flow is
 * built. Each status message maps to an error event or a proceed event, and any exception that
 * reaches the catch also yields the proceed event.
 */
package app.myaccount

import app.errors.simpleRetryWithHandler
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.my_account.MyAccountViewModel
import pl.fenteto.module.network.repository.UserAccountRepository

class PersonalizationStatusLoader(private val viewModel: MyAccountViewModel) {
    suspend fun load() {
        val flow = viewModel.userAccountRepository.run {
            onBoardApplicationsCheckStatus(fetchOnboardingProcessId())
        }.onEach { apiMessage ->
            when (apiMessage.status) {
                // Only INVALID_DATA and PROCESSING_DONE_FAILURE post ERROR_PERSONALIZATION; all
                // other statuses fall through to DO_PERSONALIZATION.
                UserAccountRepository.ApiMessage.ProcessStatus.INVALID_DATA,
                UserAccountRepository.ApiMessage.ProcessStatus.PROCESSING_DONE_FAILURE -> {
                    viewModel.userDataState.postValue(
                        ConsumableValue(
                            ActionMessage<MyAccountViewModel.MyAccountEvent>(
                                MyAccountViewModel.MyAccountEvent.ERROR_PERSONALIZATION,
                                null
                            )
                        )
                    )
                }

                else -> {
                    viewModel.userDataState.postValue(
                        ConsumableValue(
                            ActionMessage<MyAccountViewModel.MyAccountEvent>(
                                MyAccountViewModel.MyAccountEvent.DO_PERSONALIZATION,
                                null
                            )
                        )
                    )
                }
            }
        }.simpleRetryWithHandler().catch {
            // A failure that simpleRetryWithHandler lets through is answered with
            // DO_PERSONALIZATION, the same event that a normal status produces.
            viewModel.userDataState.postValue(
                ConsumableValue(
                    ActionMessage<MyAccountViewModel.MyAccountEvent>(
                        MyAccountViewModel.MyAccountEvent.DO_PERSONALIZATION,
                        null
                    )
                )
            )
        }
        // Nothing upstream runs until this terminal collect, and load suspends until the flow
        // completes.
        flow.collect()
    }
}
