/*
 * Looks up the status of an anonymous onboarding application once and turns the reply into at most
 * one ApiMessage emitted into the flow. A remote boolean flag picks the V1 or V3 endpoint, and
 * both replies are reduced to the same Status2 so that one mapping below serves both.
 */
package app.repository

import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.module.network.repository.UserAccountRepository
import java.util.Locale

internal suspend fun FlowCollector<UserAccountRepository.ApiMessage>.checkProcessingStatus(
    sender: IdempotentRequestSender,
    anonymousId: String
) {
    val useV3 = sender.mmmRepository.getParamBoolean("CAAConsents", false)
    val status: IdempotentRequestSender.Status2 = if (!useV3) {
        val r = sender.spoApiCac.clientAnonymOnboardApplicationsV1(anonymousId)
        val b = r.body()
        IdempotentRequestSender.Status2(b?.state, b?.error, r.raw().code, b?.id)
    } else {
        val r = sender.spoApiCac.clientAnonymOnboardApplicationsV3(anonymousId)
        val b = r.body()
        IdempotentRequestSender.Status2(b?.state, b?.error, r.raw().code, b?.id)
    }
    val code = status.responseCode
    // Any HTTP code outside 200..206 counts as a failed call; 422 is the one exception and is
    // reported as success, without a Status2 attached.
    if (code < 200 || code >= 207) {
        if (code == 422) {
            emit(UserAccountRepository.ApiMessage(UserAccountRepository.ApiMessage.ProcessStatus.PROCESSING_DONE_SUCCES))
        } else {
            emit(UserAccountRepository.ApiMessage(UserAccountRepository.ApiMessage.ProcessStatus.EXCEPTION))
        }
    } else {
        // A 2xx reply with no state returns without emitting, so the collector receives nothing.
        val state = status.state ?: return
        // Locale.ROOT keeps the match case-insensitive regardless of device locale, so "completed"
        // matches "COMPLETED".
        val stateKey = state.uppercase(Locale.ROOT)
        if (stateKey == "ERROR") {
            val errText = status.error
            // this error code marks the submitted data as invalid
            if (errText != null && errText.contains("\"7E2E191\"")) {
                emit(UserAccountRepository.ApiMessage(UserAccountRepository.ApiMessage.ProcessStatus.INVALID_DATA, status))
            } else {
                emit(UserAccountRepository.ApiMessage(UserAccountRepository.ApiMessage.ProcessStatus.PROCESSING_DONE_FAILURE, status))
            }
        } else if (stateKey == "ACTIVE" || stateKey == "COMPLETED") {
            emit(UserAccountRepository.ApiMessage(UserAccountRepository.ApiMessage.ProcessStatus.PROCESSING_DONE_SUCCES, status))
        } else {
            // Any other state on a 2xx reply is reported as EXCEPTION, just like a failed call.
            emit(UserAccountRepository.ApiMessage(UserAccountRepository.ApiMessage.ProcessStatus.EXCEPTION))
        }
    }
}
