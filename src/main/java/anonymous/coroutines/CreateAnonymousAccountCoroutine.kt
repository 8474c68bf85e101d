/*
 * Creates an anonymous account through sessionManager and hands the returned instance id on to the
 * on-boarding status step. The creation flow runs upstream on sessionManager.helper via flowOn. It
 * then passes through CreateAccountResultHandler, the project's retry operator and
 * CreateAccountErrorHandler before collect starts it. A non-empty id launches
 * sendPassengerOnBoardingStatus in viewModelScope, while an empty id or any thrown error sets
 * resultState to FAILED, and errors are also logged.
 */
package anonymous.coroutines

import app.logging.logError
import androidx.lifecycle.viewModelScope
import app.errors.simpleRetryWithHandler
import app.status2.AccountResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.createAnonymAccount.CreateAnonymousAccountBodyV3

/**
 * Create anonymous account
 *
 */
object CreateAnonymousAccountCoroutine {

    suspend fun createAnonymousAccount(anonymousAccountViewModel: AnonymousAccountViewModel, pin: String, anonymousAccountRequest: List<CreateAnonymousAccountBodyV3.SPOAccountConsent>) {
        // flowOn moves only the creation flow above it onto helper; the handlers below run in the
        // collector's context, where resultState is written.
        anonymousAccountViewModel.sessionManager.createAnonymousAccount(pin, anonymousAccountRequest).flowOn(anonymousAccountViewModel.sessionManager.helper)
            .onEach(CreateAccountResultHandler(anonymousAccountViewModel))
            .simpleRetryWithHandler()
            .catch(CreateAccountErrorHandler(anonymousAccountViewModel))
            .collect()
    }

    class CreateAccountResultHandler(val anonymousAccountViewModel: AnonymousAccountViewModel) :
        suspend (String) -> Unit {
        override suspend operator fun invoke(instance_id: String) {
            // An empty id counts as no account created: for example, "" sets FAILED and launches
            // nothing.
            if (instance_id.isNotEmpty()) {
                // The follow-up runs as its own coroutine, so this collect can complete without
                // waiting for it.
                anonymousAccountViewModel.viewModelScope.launch(anonymousAccountViewModel.eventTracker) {
                    sendPassengerOnBoardingStatus(anonymousAccountViewModel, instance_id)
                }
            } else {
                anonymousAccountViewModel.resultState.value = AccountResult.FAILED
            }
        }
    }

    class CreateAccountErrorHandler(val anonymousAccountViewModel: AnonymousAccountViewModel) :
        suspend (FlowCollector<*>, Throwable) -> Unit {
        override suspend operator fun invoke(any: FlowCollector<*>, throwable: Throwable) {
            anonymousAccountViewModel.resultState.value = AccountResult.FAILED
            // Only the fixed message and null are logged, not the throwable, and FAILED is already
            // set before logging.
            anonymousAccountViewModel.logRepository.logError("createAnonymousAccount error", null)
        }

    }

}
