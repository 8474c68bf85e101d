/*
 * Drives the on-boarding status poll: each pass waits one second, reads the status flow from
 * sessionManager and sends each message to ProcessingStatusHandler or a thrown error to
 * ProcessingStatusErrorHandler. Unfinished statuses and errors both bump the view model's shared
 * retryCount and launch a fresh pass in viewModelScope, so passes follow one another instead of
 * looping in place. The tenth increment ends polling with FAILED. A successful status marks
 * has_instance_id in storeManager and, while maxPinLength is above zero, refreshes the token for
 * each user-id emission; otherwise it reports TOKEN_REFRESH_ERROR.
 */
package anonymous.coroutines

import androidx.lifecycle.viewModelScope
import app.errors.simpleRetryWithHandler
import app.status2.AccountResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountViewModel
import pl.fenteto.module.network.repository.UserAccountRepository.ApiMessage
import pl.fenteto.module.network.repository.UserAccountRepository.ApiMessage.ProcessStatus

/**
 * Polls the on-boarding processing status of an anonymous account.
 */
object CheckProcessingStatusCoroutine {
    /**
     * Waits a second, then reads the processing status for [onBoardingProcessId];
     * unfinished processes are polled again up to ten times.
     */
    suspend fun checkProcessingStatus(anonymousAccountViewModel: AnonymousAccountViewModel, onBoardingProcessId: String) {
        // Every relaunched pass re-enters this function, so this delay spaces all polls one second
        // apart.
        delay(1000)
        anonymousAccountViewModel.sessionManager.checkProcessingStatus(onBoardingProcessId)
            .onEach(ProcessingStatusHandler(anonymousAccountViewModel, onBoardingProcessId))
            .simpleRetryWithHandler()
            .catch(ProcessingStatusErrorHandler(anonymousAccountViewModel, onBoardingProcessId))
            .collect()
    }

    class ProcessingStatusHandler(val anonymousAccountViewModel: AnonymousAccountViewModel, val onBoardingProcessId: String) :
        suspend (ApiMessage) -> Unit {
        override suspend operator fun invoke(message: ApiMessage) {
            when (message.status) {
                ProcessStatus.PROCESSING_DONE_SUCCES -> {
                    anonymousAccountViewModel.storeManager.put(true, "has_instance_id")
                    // maxPinLength is spent as a counter here: each success decrements it by one,
                    // and once it reaches zero later successes report TOKEN_REFRESH_ERROR instead
                    // of refreshing; for example, a value of 1 refreshes once and leaves 0.
                    if (anonymousAccountViewModel.maxPinLength > 0) {
                        anonymousAccountViewModel.maxPinLength--
                        anonymousAccountViewModel.sessionManager.userManager.observeUserId().onEach {
                            // refreshToken runs once for each user id emitted, and the collect
                            // below keeps this handler suspended while observeUserId keeps
                            // emitting.
                            RefreshTokenCoroutine.refreshToken(anonymousAccountViewModel)
                        }.simpleRetryWithHandler()
                            .catch(RefreshTokenFlowErrorHandler(anonymousAccountViewModel))
                            .collect()
                    } else anonymousAccountViewModel.resultState.value = AccountResult.TOKEN_REFRESH_ERROR
                }
                // Both terminal failure statuses end polling with FAILED and launch no further
                // pass.
                ProcessStatus.PROCESSING_DONE_FAILURE,
                ProcessStatus.INVALID_DATA -> {
                    anonymousAccountViewModel.resultState.value = AccountResult.FAILED
                }
                else -> {
                    // retryCount is shared with ProcessingStatusErrorHandler, so unfinished
                    // statuses and errors draw from one budget: counts 1 through 9 relaunch, and
                    // 10 sets FAILED. It is not reset here, so its starting value comes from the
                    // view model.
                    anonymousAccountViewModel.retryCount++
                    if (anonymousAccountViewModel.retryCount < 10) {
                        // Launching in viewModelScope lets the current collect finish instead of
                        // nesting the next pass inside it; eventTracker is passed as the new
                        // coroutine's context element.
                        anonymousAccountViewModel.viewModelScope.launch(anonymousAccountViewModel.eventTracker) {
                            checkProcessingStatus(anonymousAccountViewModel, onBoardingProcessId)
                        }
                    } else {
                        anonymousAccountViewModel.resultState.value = AccountResult.FAILED
                    }
                }
            }
        }
    }

    class ProcessingStatusErrorHandler(val anonymousAccountViewModel: AnonymousAccountViewModel, val onBoardingProcessId: String) :
        suspend (FlowCollector<*>, Throwable) -> Unit {
        /**
         * The unfinished-status rule applies here to any exception reaching catch, including one
         * thrown by ProcessingStatusHandler itself.
         */
        override suspend operator fun invoke(any: FlowCollector<*>, throwable: Throwable) {
            anonymousAccountViewModel.retryCount++
            if (anonymousAccountViewModel.retryCount < 10) {
                anonymousAccountViewModel.viewModelScope.launch(anonymousAccountViewModel.eventTracker) {
                    checkProcessingStatus(anonymousAccountViewModel, onBoardingProcessId)
                }
            } else {
                anonymousAccountViewModel.resultState.value = AccountResult.FAILED
            }
        }
    }

}
