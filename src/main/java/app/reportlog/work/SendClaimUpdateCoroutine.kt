/*
 * Builds the flow body that submits a supplementary update to the selected claim and reports
 * progress to the collector as ReportLogUiState values. With no claim selected it emits an error
 * and stops. Otherwise it emits pending, uploads any attachment held in logDetails first, then
 * sends the update. Each repository result is mapped to an error or success state. Exceptions from
 * the repository flows become error states, but a missing client account id throws AppException
 * instead.
 */
package app.reportlog.work

import app.claim.repository.ClaimRepository
import app.error.AppException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.application.report_log.ReportLogViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.claskup.pojo.ClaimOperationsRequest

internal class SendClaimUpdateCoroutine(
    private val viewModel: ReportLogViewModel,
    private val content: String
) : suspend (FlowCollector<ReportLogUiState>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ReportLogUiState>) {
        val claimId = viewModel.selectedLog.value
        if (claimId == null) {
            collector.emit(ReportLogUiState.ErrorState(Exception("claimId is null")))
            viewModel.logError("updateClaim claimId is null")
            return
        }
        collector.emit(ReportLogUiState.PendingState)
        val attachment = viewModel.logDetails.value
        val claimManager = viewModel.claimManager
        // This throw happens after PendingState was emitted, so the collector sees pending
        // followed by the exception rather than an error state.
        val clientAccountId = claimManager.accountRepository.fetchClientAccountId()
            ?: throw AppException(1)
        val request = ClaimOperationsRequest(claimId, clientAccountId, content, "Supplem")
        val submitResult = if (attachment == null) {
            claimManager.claimRepository.updateClaim(request)
        } else {
            // flatMapConcat runs updateClaim once for every emission of the attachment flow,
            // including an error one, and waits for each to finish in order.
            claimManager.claimRepository.addAttachment(claimId, attachment)
                .flatMapConcat { claimManager.claimRepository.updateClaim(request) }
        }
        submitResult
            .onEach { result ->
                when (result) {
                    is ClaimRepository.ClaimResult.Error ->
                        collector.emit(ReportLogUiState.ErrorState(result.error))
                    is ClaimRepository.ClaimResult.Success ->
                        collector.emit(ReportLogUiState.SuccessState)
                    else -> Unit
                }
            }
            .catch { e ->
                collector.emit(ReportLogUiState.ErrorState(e))
            }
            .collect()
    }
}
