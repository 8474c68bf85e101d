/*
 * Turns a consent status result into a StartupStep published on the view model's consentState. An
 * error result is rethrown. A true flag means success at once; otherwise the user's consents are
 * processed and consent definitions are fetched under a key chosen from a config parameter. Each
 * definitions response is checked first for obligatory consents, then for regulation updates, to
 * pick the step. Failed fetches are retried with growing delays, and after the last one the error
 * is logged and mapped to a success or error step.
 */
package app.mainui

import app.logarchive.logError
import app.claim.model.Consent
import app.events.ErrorUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import app.model2.Either
import app.model2.ErrorName
import app.model2.UiState
import pl.fenteto.innompa.module.core.ui.main.MainViewModel
import pl.fenteto.module.network.repository.ConsentsRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response
import profile.model.StartupStep
import java.net.UnknownHostException

import retrofit2.Response
class ConsentsCheckCoroutine(
    private val viewModel: MainViewModel,
    private val forAnalysis: Boolean,
    private val consentsRepository: ConsentsRepository
) {
    suspend fun run(result: Either<Pair<Boolean, List<Consent>?>, ErrorName>) {
        // Either.Left carries the data and Either.Right the error here: Right rethrows its
        // throwable, and any other subtype returns with consentState unchanged.
        val value = when (result) {
            is Either.Right -> throw result.value.throwable!!
            is Either.Left -> result.value
            else -> return
        }

        when {
            // A true flag skips both the consent processing and the definitions fetch.
            value.first -> {
                viewModel.consentState.value = UiState.Success(StartupStep.CONSENT_SUCCESS)
            }
            else -> {
                // A null consent list stays null and is passed as such to the obligatory and
                // regulation checks.
                val consents = value.second?.let { consentsRepository.processUserConsents(it) }
                // With CAAConsents on, forAnalysis picks between the two check keys; with it off,
                // the onboarding key is used. For example, CAAConsents true and forAnalysis false
                // gives ChkPers.
                val configKey = if (viewModel.mmmRepository.getParamBoolean("CAAConsents")) {
                    if (this.forAnalysis) "ChkAn" else "ChkPers"
                } else {
                    "OnBoard"
                }
                val consentDefinitions = consentsRepository.getConsentDefinitions(configKey)
                val consentsFetchCoroutine = ConsentsFetchCoroutine(viewModel, consentsRepository, consents)
                val collector = consentDefinitions.onEach(consentsFetchCoroutine::run)
                val retryDelay = RetryDelayCoroutine(viewModel)
                // retryWhen resubscribes to the definitions flow each time RetryDelayCoroutine
                // returns true, counting attempts from 0.
                val collector2 = collector.retryWhen { error, attempt -> retryDelay.run(error, attempt) }
                // Once retries stop, the error is rethrown into this catch. It has already been
                // logged and its state recorded, so it is only absorbed here.
                val coroutine = collector2.catch { }
                coroutine.collect()
            }
        }
    }

    class ConsentsErrorHandler(private val viewModel: MainViewModel) {
        suspend fun run(error: Throwable) {
            val message = ErrorUtils.format("", viewModel.javaClass.simpleName, "getConsentDefinitions")
            viewModel.logRepository.logException(message, error)
            viewModel.consentState.value = UiState.Success(StartupStep.CONSENT_ERROR)
        }
    }

    class ConsentsFetchCoroutine(
        private val viewModel: MainViewModel,
        private val consentsRepository: ConsentsRepository,
        private val consents: List<Consent>?
    ) {
        /**
         * Throwing on Either.Right sends the failure up to the outer retryWhen, so the fetch is
         * retried.
         */
        suspend fun run(result: Either<Response<ConsentsV2Response>, ErrorName>) {
            val value = when (result) {
                is Either.Right -> {
                    viewModel.logRepository.logError("Constens error on consentsFromRepository", null)
                    throw result.value.throwable!!
                }
                is Either.Left -> result.value
                else -> return
            }

            val repo = consentsRepository
            val apiResponse = value
            // Order matters: missing obligatory consents outrank outdated regulations, and the
            // step is success only when areObligatoryConsentsChecked and isRegulationUpdated both
            // return true.
            when {
                !repo.areObligatoryConsentsChecked(consents, apiResponse) -> {
                    viewModel.consentState.value = UiState.Success(StartupStep.CONSENT_REQUIRE_OBLIGATORY)
                }
                !repo.isRegulationUpdated(consents, apiResponse) -> {
                    viewModel.consentState.value = UiState.Success(StartupStep.UPDATE_REGULATIONS)
                }
                else -> {
                    viewModel.consentState.value = UiState.Success(StartupStep.CONSENT_SUCCESS)
                }
            }
        }
    }

    class RetryDelayCoroutine(private val viewModel: MainViewModel) {
        /**
         * Returns true to retry. Attempts 0 and 1 are retried after waits of 0 ms and 3000 ms;
         * attempt 2 waits 6000 ms, then logs and returns false, so the fetch runs three times at
         * most.
         */
        suspend fun run(error: Throwable, attempt: Long): Boolean {
            // Wait longer after each failed attempt before deciding whether to retry
            kotlinx.coroutines.delay(attempt * 3000L)
            return when {
                attempt < 2L -> true
                else -> {
                    val message = ErrorUtils.format("", viewModel.javaClass.simpleName, "getConsentDefinitions")
                    viewModel.logRepository.logException(message, error)
                    // A host lookup failure (UnknownHostException) still lets startup go on as
                    // consent success; any other error sets CONSENT_ERROR.
                    viewModel.consentState.value = when (error) {
                        is UnknownHostException -> UiState.Success(StartupStep.CONSENT_SUCCESS)
                        else -> UiState.Success(StartupStep.CONSENT_ERROR)
                    }
                    false
                }
            }
        }
    }
}
