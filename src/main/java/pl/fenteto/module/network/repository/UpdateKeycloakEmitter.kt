/*
 * Forwards each ProcessStatus it receives unchanged to the wrapped FlowCollector, suspending until
 * the collector accepts it.
 */
package pl.fenteto.module.network.repository

import kotlinx.coroutines.flow.FlowCollector

private class UpdateKeycloakEmitter(
    private val flow: FlowCollector<in UserAccountRepository.ApiMessage.ProcessStatus>
) {
    suspend operator fun invoke(status: UserAccountRepository.ApiMessage.ProcessStatus) = flow.emit(status)
}
