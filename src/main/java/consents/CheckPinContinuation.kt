package consents

import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel.PinVerificationResult
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionOnPinResponse
import retrofit2.Response

/**
 * Verifies the PIN and posts the outcome to the view model's PIN result.
 *
 * PIN success/failure is read from `overallResult` in the response body.
 * A failed call is reported as a network error.
 *
 * @param pin The PIN to check.
 */
class CheckPinContinuation(
    val viewModel: PersonalizeAccountViewModel,
    val pin: String
) {
    suspend fun invoke() {
        val response: Flow<Response<ActionOnPinResponse>> = viewModel.pinRepository.verifyPin(pin)
        val responseHandling = CheckPinResponseHandler(viewModel)
        // onEach sits inside the retry wrapper, so an exception thrown while posting a result
        // reaches that wrapper as well as failures of the call itself.
        val callWithRetry = simpleRetryWithHandler(response.onEach { responseHandling(it) })
        val errorHandling = CheckPinErrorHandler(viewModel)
        // Any failure left after the retry wrapper is posted as PIN_NETWORK_ERROR; catch emits
        // nothing, so the flow completes and invoke returns normally.
        val call = callWithRetry.catch { cause -> errorHandling(this, cause) }
        call.collect()
    }

    /**
     * Inner class to handle the successful response from checking a PIN.
     */
    inner class CheckPinResponseHandler(private val viewModel: PersonalizeAccountViewModel) {
        suspend operator fun invoke(data: Response<ActionOnPinResponse>) {
            // A missing body and a body without overallResult both count as a network error, never
            // as an incorrect PIN.
            val overallResult = data.body()?.overallResult
            if (overallResult != null) {
                if (overallResult) {
                    viewModel.pinResult.postValue(PinVerificationResult.PIN_CORRECT)
                } else {
                    viewModel.pinResult.postValue(PinVerificationResult.PIN_INCORRECT)
                }
            } else {
                // No body or no result in the response. Inform it as network error
                viewModel.pinResult.postValue(PinVerificationResult.PIN_NETWORK_ERROR)
            }
            return
        }
    }

    /**
     * Inner class to handle errors when checking a PIN.
     */
    inner class CheckPinErrorHandler(private val viewModel: PersonalizeAccountViewModel) {
        suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
            viewModel.pinResult.postValue(PinVerificationResult.PIN_NETWORK_ERROR)
        }
    }


}
