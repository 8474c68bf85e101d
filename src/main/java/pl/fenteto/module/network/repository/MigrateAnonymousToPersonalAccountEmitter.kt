package pl.fenteto.module.network.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Bound to one collector; each invocation emits one status, so repeated calls emit repeatedly.
 */
private class MigrateAnonymousToPersonalAccountEmitter(
    private val flow: FlowCollector<in UserAccountRepository.ApiMessage.ProcessStatus>
) {
    // The incoming status is not forwarded; completion is always reported as success.
    suspend operator fun invoke(status: UserAccountRepository.ApiMessage.ProcessStatus) {
        flow.emit(UserAccountRepository.ApiMessage.ProcessStatus.PROCESSING_DONE_SUCCES)
    }
}
