package consents

import app.errors.simpleRetryWithHandler
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel.AccountCreationResult
import pl.fenteto.module.network.repository.UserAccountRepository.ApiMessage

/**
 * Polls the on-boarding application's processing status after a short delay.
 * A pending status or a failed call schedules another check.
 *
 * @param accountId The identifier the processing status is polled for.
 */
class CheckProcessingStatusContinuation(
    val viewModel: PersonalizeAccountViewModel,
    val accountId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each invocation waits 1000 ms before the status call is made.
        delay(1000L)
        val response: Flow<ApiMessage> = viewModel.userAccountRepository.onBoardApplicationsCheckStatus(accountId)
        val resultHandling = CheckProcessingStatusResultHandler(viewModel, accountId)
        // onEach sits inside the retry wrapper, so failures thrown while handling a status also
        // reach that wrapper before the catch below.
        val callWithRetry = simpleRetryWithHandler(response.onEach { resultHandling(it) })
        val errorHandling = CheckProcessingStatusErrorHandler(viewModel, accountId)
        // Whatever still fails is not reported to the user; it only schedules another check for
        // the same accountId.
        val call = callWithRetry.catch { cause -> errorHandling(this, cause) }
        call.collect()
    }

    /**
     * Inner class to handle the successful API response for checking processing status.
     */
    inner class CheckProcessingStatusResultHandler(private val viewModel: PersonalizeAccountViewModel, private val accountId: String) {
        suspend operator fun invoke(data: ApiMessage) {
            when (data.status) {
                ApiMessage.ProcessStatus.PROCESSING_DONE_SUCCES -> {
                    // Remember that an instance id is now available
                    viewModel.storeManager.put(true, "has_instance_id")
                    viewModel.fetchDataWithRetries()
                }
                ApiMessage.ProcessStatus.PROCESSING_DONE_FAILURE -> {
                    // Final failure: posted once as a consumable message with no extra data, and
                    // no further check is scheduled.
                    viewModel.accountCreationResult.postValue(ConsumableValue(ActionMessage(
                        AccountCreationResult.PROCESSING_ERROR, null)))
                }
                ApiMessage.ProcessStatus.INVALID_DATA -> {
                    viewModel.accountCreationResult.postValue(ConsumableValue(ActionMessage(
                        AccountCreationResult.INVALID_DATA_ERROR, null)))
                }
                else -> {
                    // Any other status, pending included, schedules another check for the same
                    // accountId.
                    viewModel.scheduleRetry(accountId)
                }
            }
        }
    }

    /**
     * Inner class to handle errors when checking the processing status.
     */
    inner class CheckProcessingStatusErrorHandler(private val viewModel: PersonalizeAccountViewModel, private val accountId: String) {
        suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
            viewModel.scheduleRetry(accountId)
        }
    }


}
