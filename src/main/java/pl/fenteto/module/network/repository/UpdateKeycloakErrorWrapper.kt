package pl.fenteto.module.network.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * The type, cause and stack trace of the original error are dropped.
 */
private class UpdateKeycloakErrorWrapper {
    // Only the message of the original error is kept.
    suspend operator fun invoke(flow: FlowCollector<in UserAccountRepository.ApiMessage.ProcessStatus>, t: Throwable): Nothing =
        throw Exception(t.message)
}
