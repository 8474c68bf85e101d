/*
 * Turns an optional claim into UiResult values pushed into the caller's collector: Error when the
 * claim or its claimId is missing, otherwise Loading, then one Success per report log emitted by
 * ClaimDetailsFlow, or Error if that work throws.
 */
package app.ui.common

import app.claim.model.ApplicationModel
import app.claim.model.ReportLogModel
import errors.ClaimDetailsNotFoundException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.application.my_applications.MyApplicationsViewModel

class FetchClaimDetailsCoroutine(
    private val claim: ApplicationModel?,
    private val viewModel: MyApplicationsViewModel
) {

    suspend fun run(flowCollector: FlowCollector<UiResult<ReportLogModel>>) {
        val id = claim?.claimId
        // Returning here means no Loading is emitted for a missing claim or id.
        if (claim == null || id == null) {
            flowCollector.emit(UiResult.Error(ClaimDetailsNotFoundException()))
            return
        }
        flowCollector.emit(UiResult.Loading)
        // flowOn moves only the ClaimDetailsFlow work onto timeRepository.preferences; the emits
        // in onEach below stay in the caller's context.
        val flow = flow {
            ClaimDetailsFlow(
                timeRepository = viewModel.timeRepository,
                id = id,
                claim = claim
            ).run(this)
        }.flowOn(viewModel.timeRepository.preferences)

        flow.onEach {
            flowCollector.emit(UiResult.Success(it))
        }.catch {
            flowCollector.emit(UiResult.Error(it))
        }.collect()
    }
}
