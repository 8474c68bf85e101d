/*
 * Runs a PIN check as a flow pipeline: the repository's verification flow passes through a result
 * handler, the project's retry operator and an error handler, and collecting it drives the
 * request. Both handlers write only to the view model's personalizeState. A body's overallResult
 * maps to correct or incorrect, and a missing body, missing result or thrown error maps to
 * PIN_NETWORK_ERROR.
 */
package anonymous.coroutines

import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountViewModel
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ActionOnPinResponse
import retrofit2.Response

object CheckPinCoroutine {
    /**
     * Verifies [pin] and publishes the outcome to the view model's personalize state.
     */
    suspend fun checkPin(anonymousAccountViewModel: AnonymousAccountViewModel, pin: String) {
        // Set before verifyPin is called, so pendingPin already holds this PIN when either handler
        // runs.
        anonymousAccountViewModel.pendingPin = pin
        // Because onEach sits above catch, an exception thrown inside CheckPinResultHandler
        // travels downstream toward CheckPinErrorHandler along with request errors.
        anonymousAccountViewModel.pinRepository.verifyPin(pin)
            .onEach(
                CheckPinResultHandler(
                    anonymousAccountViewModel
                )
            )
            .simpleRetryWithHandler()
            .catch(
                CheckPinErrorHandler(
                    anonymousAccountViewModel
                )
            )
            .collect()
    }

    class CheckPinResultHandler(val anonymousAccountViewModel: AnonymousAccountViewModel) :
        suspend (Response<ActionOnPinResponse>) -> Unit {
        override suspend operator fun invoke(response: Response<ActionOnPinResponse>) {
            // Retrofit's body() is null for unsuccessful responses, so a null body or a null
            // overallResult falls into the run branch; true gives PIN_CORRECT and false gives
            // PIN_INCORRECT.
            response.body()?.overallResult?.let {
                anonymousAccountViewModel.personalizeState.value =
                    if (it) PersonalizeAccountViewModel.PinVerificationResult.PIN_CORRECT else PersonalizeAccountViewModel.PinVerificationResult.PIN_INCORRECT
            } ?: run {
                anonymousAccountViewModel.personalizeState.value = PersonalizeAccountViewModel.PinVerificationResult.PIN_NETWORK_ERROR
            }
        }

    }

    class CheckPinErrorHandler(val anonymousAccountViewModel: AnonymousAccountViewModel) :
        suspend (FlowCollector<*>, Throwable) -> Unit {
        /**
         * Any throwable maps to PIN_NETWORK_ERROR, whatever its type, and nothing is emitted, so
         * the flow completes after the error.
         */
        override suspend operator fun invoke(any: FlowCollector<*>, throwable: Throwable) {
            anonymousAccountViewModel.personalizeState.value = PersonalizeAccountViewModel.PinVerificationResult.PIN_NETWORK_ERROR
        }
    }
}
