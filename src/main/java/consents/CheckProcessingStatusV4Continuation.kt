package consents

import app.errors.AuthException
import app.errors.shouldRetry
import app.logging.logError
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel.AccountCreationResult
import pl.fenteto.module.network.repository.UserAccountRepository.ApiMessage

/**
 * Polls the personalization processing status for the current client account
 * after a short delay. A still pending status is thrown as [AuthException] so
 * that the call is retried; when retrying gives up on it, a processing error is
 * reported.
 *
 * @param accountId The identifier the processing status is polled for.
 */
class CheckProcessingStatusV4Continuation(
    val viewModel: PersonalizeAccountViewModel,
    val accountId: String
) {
    suspend fun invoke() {
        // The delay sits outside the flow, so it runs once; retries made by retryWhen resubscribe
        // to the status call without waiting again.
        delay(1000L)
        val instanceId = viewModel.userManager.getClientAccountId()
        // Without a client account id there is nothing to poll: the error is logged and no result
        // is posted, so observers of accountCreationResult get nothing.
        if (instanceId == null) {
            viewModel.logRepository.error(
                "PersonalizeAccountViewModel.checkProcessingStatus, clientAccountId is null",
                null
            )
            return
        }
        val response: Flow<ApiMessage> = viewModel.userAccountRepository.personalizationCheckStatus(
            instanceId,
            accountId
        )
        val resultHandling = CheckProcessingStatusV4ResultHandler(viewModel)
        // onEach comes before retryWhen, so the AuthException thrown for a pending status reaches
        // the retry decision and triggers a new status call.
        val callWithRetry = response.onEach { resultHandling(it) }
        val retryHandling = CheckProcessingStatusV4RetryHandler(viewModel)
        val retry = callWithRetry.retryWhen { cause, attempt -> retryHandling(this, cause, attempt) }
        val errorHandling = CheckProcessingStatusV4ErrorHandler(viewModel)
        // catch sees only what retryWhen gives up on; it logs the cause, posts a processing error
        // for causes other than a pending status, and lets the flow complete normally.
        val call = retry.catch { cause -> errorHandling(this, cause) }
        call.collect()
    }

    /**
     * Inner class to handle the successful API response for checking processing status.
     */
    inner class CheckProcessingStatusV4ResultHandler(private val viewModel: PersonalizeAccountViewModel) {
        suspend operator fun invoke(data: ApiMessage) {
            when (data.status) {
                ApiMessage.ProcessStatus.PROCESSING_DONE_SUCCES -> {
                    // Remember that an instance id is now available
                    viewModel.storeManager.put(true, "has_instance_id")
                    viewModel.fetchDataWithRetries()
                }
                ApiMessage.ProcessStatus.PROCESSING_DONE_FAILURE -> {
                    viewModel.accountCreationResult.postValue(ConsumableValue(ActionMessage(
                        AccountCreationResult.PROCESSING_ERROR, null)))
                }
                ApiMessage.ProcessStatus.INVALID_DATA -> {
                    viewModel.accountCreationResult.postValue(ConsumableValue(ActionMessage(
                        AccountCreationResult.INVALID_DATA_ERROR, null)))
                }
                else -> {
                    // Signals a pending status, not an auth failure; the retry callback below maps
                    // it to PROCESSING_ERROR.
                    throw AuthException()
                }
            }
        }
    }

    /**
     * Inner class to decide whether the API call for checking processing status is retried.
     */
    inner class CheckProcessingStatusV4RetryHandler(private val viewModel: PersonalizeAccountViewModel) {
        suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable, attempt: Long): Boolean {
            // attempt is ignored; the decision is left to shouldRetry with 10 and the callback
            // below.
            return shouldRetry(cause, 10L, CheckProcessingStatusV4RetryErrorCallback(viewModel))
        }

        /**
         * Inner class representing the callback to execute when a retry error occurs.
         */
        inner class CheckProcessingStatusV4RetryErrorCallback(private val viewModel: PersonalizeAccountViewModel) : (Throwable) -> Unit {
            override fun invoke(error: Throwable) {
                // Only AuthException, meaning a status still pending, becomes a PROCESSING_ERROR;
                // other errors post nothing here.
                if (error is AuthException) {
                    viewModel.accountCreationResult.postValue(ConsumableValue(ActionMessage(
                        AccountCreationResult.PROCESSING_ERROR, null)))
                }
            }
        }
    }

    /**
     * Inner class to handle errors when checking the processing status.
     */
    inner class CheckProcessingStatusV4ErrorHandler(private val viewModel: PersonalizeAccountViewModel) {
        suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
            logError("checkProcessingStatusForPersonalizeV4 catch error: ", cause, viewModel.logRepository, null)
            if (cause !is AuthException) {
                viewModel.accountCreationResult.postValue(ConsumableValue(ActionMessage(
                    AccountCreationResult.PROCESSING_ERROR, null)))
            }
        }
    }


}
