package anonymous.coroutines

import app.status2.AccountResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountViewModel

object RefreshTokenCoroutine {
    /**
     * Waits a second, grants full access, reloads the client accounts of the current user
     * and then reports [AccountResult.DONE].
     */
    suspend fun refreshToken(anonymousAccountViewModel: AnonymousAccountViewModel) {
        delay(1000)
        anonymousAccountViewModel.grantFullAccess()
        // With no current user id, the accounts are not loaded, but DONE is still reported.
        anonymousAccountViewModel.sessionManager.userManager.currentUserId()?.let { userId ->
            anonymousAccountViewModel.userAccountRepository.getClientAccountsV2(userId).catch(RefreshTokenErrorHandler()).collect()
        }
        // Reached even when loading the accounts failed, because RefreshTokenErrorHandler swallows
        // the error.
        anonymousAccountViewModel.resultState.value = AccountResult.DONE
    }

    /**
     * Emits nothing and does not rethrow, so the accounts flow simply completes.
     */
    class RefreshTokenErrorHandler : suspend (FlowCollector<*>, Throwable) -> Unit {
        // Errors while loading the client accounts are ignored.
        override suspend operator fun invoke(any: FlowCollector<*>, throwable: Throwable) {
        }

    }
}
