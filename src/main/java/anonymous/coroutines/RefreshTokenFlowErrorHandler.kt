package anonymous.coroutines

import app.status2.AccountResult
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountViewModel

/**
 * Ends the token refresh after the new anonymous account was set up: a refresh that still fails
 * after its retries is logged and reported as TOKEN_REFRESH_ERROR.
 */
class RefreshTokenFlowErrorHandler(val anonymousAccountViewModel: AnonymousAccountViewModel) :
    suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
        anonymousAccountViewModel.logError("refreshToken error: ${throwable::class.java.simpleName}")
        anonymousAccountViewModel.resultState.value = AccountResult.TOKEN_REFRESH_ERROR
    }
}
