package app.ui.common

import app.attachment.ClaimDetailsUseCase
import app.claim.model.ApplicationModel
import app.claim.model.ReportLogModel
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import app.logarchive.LogManager
import app.logarchive.log
import app.model2.ErrorName
import app.repository.ClaimRepository
import app.repository.getApplications
import errors.ClaimDetailsNotFoundException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.innompa.module.core.ui.application.my_applications.MyApplicationsViewModel

// The forms in which the claim-list screen (MyApplicationsFragment and its coroutines) calls the
// repository, the view model, the log and the sheets.

/** Loads the applications of client account [id] page by page and emits the built lists. */
internal class GetApplicationsCoroutine(
    private val repository: ClaimRepository,
    private val id: Int,
) {
    suspend fun run(collector: FlowCollector<List<ApplicationModel>>) {
        collector.getApplications(repository, id)
    }
}

/** Loads the details of claim [id] ([claim] in the list) and emits them as a ReportLogModel. */
internal fun ClaimDetailsFlow(timeRepository: ClaimDetailsUseCase, id: Int, claim: ApplicationModel) =
    app.attachment.ClaimDetailsFlow(timeRepository, id, claim)

internal suspend fun app.attachment.ClaimDetailsFlow.run(collector: FlowCollector<ReportLogModel>) =
    invoke(collector)

/** The dispatcher the claim repository does its work on. */
internal val ClaimRepository.settingStore: CoroutineDispatcher
    get() = dispatcher

/** Logs [message] at info level under [tag]. */
internal fun LogManager.logMessage(message: String, tag: String?) = log(message, tag)

/** An error with a generic text ([genericNameId]) to show for it. */
internal fun ErrorName(throwable: Throwable, genericNameId: Int) =
    ErrorName(throwable, genericNameId, false, 4)

/** Loads the list of applications into the view model's state. */
internal suspend fun MyApplicationsViewModel.getComplaintsCoroutine() = GetComplaintsCoroutine(this).run()

/**
 * Loads the details of [claim]: success with the details once they are there, failure with the
 * cause when they can't be loaded (ClaimDetailsNotFoundException for a claim without an id). The
 * load runs to its end (the first outcome counts): FetchClaimDetailsCoroutine reports a failure by
 * emitting from its catch, so the collection must not be cut short the way first() cuts it.
 */
internal suspend fun MyApplicationsViewModel.getApplicationDetails(claim: ApplicationModel): Result<ReportLogModel> {
    var outcome: UiResult<ReportLogModel>? = null
    FetchClaimDetailsCoroutine(claim, this).run(FlowCollector { if (outcome == null && it !is UiResult.Loading) outcome = it })
    return when (val result = outcome) {
        is UiResult.Success -> Result.success(result.data)
        is UiResult.Error -> Result.failure(result.error)
        else -> Result.failure(ClaimDetailsNotFoundException())
    }
}

/** An information sheet by the names the claim-list screen passes: [type] is its state icon. */
internal fun CymeRenFragment.CymeRenFactory.newInstance(
    title: String? = null,
    message: String? = null,
    type: ProgressState,
): CymeRenFragment = newInstance(title = title, message = message, progressState = type)
