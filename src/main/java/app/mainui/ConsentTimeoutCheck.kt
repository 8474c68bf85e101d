/*
 * Decides whether to try again after a failure. It first waits 3000 ms times the attempt number.
 * From attempt 2 on, it publishes CONSENT_ERROR to consentState and returns false. Earlier
 * attempts return true.
 */
package app.mainui

import app.model2.UiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.innompa.module.core.ui.main.MainViewModel
import profile.model.StartupStep

data class ConsentTimeoutCheck(val viewModel: MainViewModel) {
    suspend operator fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable, attempt: Long): Boolean {
        delay(3000L * attempt)
        if (attempt >= 2L) {
            viewModel.consentState.value = UiState.Success(StartupStep.CONSENT_ERROR)
            return false
        }
        return true
    }
}
