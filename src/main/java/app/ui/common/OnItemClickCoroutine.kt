/*
 * Handles a tap on an application by collecting FetchClaimDetailsCoroutine results and driving the
 * fragment. Loading shows progress, Success hides it and starts the report log activity with the
 * fetched data, and Error goes to handleDetailsError.
 */
package app.ui.common

import app.base2.ActivityIntentSource
import app.claim.model.ApplicationModel
import app.reportlog.work.ReportLogActivityArgs
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class OnItemClickCoroutine(
    private val fragment: MyApplicationsFragment,
    private val application: ApplicationModel
) {


    suspend fun run() {
        val viewModel = fragment.viewModel
        val flow = flow {
            FetchClaimDetailsCoroutine(application, viewModel).run(this)
        }.onEach { state ->
            when (state) {
                is UiResult.Error -> {
                    fragment.handleDetailsError(state.error)
                }
                is UiResult.Loading -> {
                    fragment.showProgress(true)
                }
                is UiResult.Success -> {
                    fragment.showProgress(false)
                    ActivityIntentSource.ActivityStarter.start(
                        ReportLogActivityArgs(state.data),
                        fragment.requireContext()
                    )
                }
            }
        }.catch {
            // Exceptions that reach here, including ones thrown by the fragment calls in onEach,
            // are logged and passed to the same error handler.
            fragment.viewModel.logError("claimDetails error")
            fragment.handleDetailsError(it)
        }
        // Nothing runs until this collect, which suspends until the fetch finishes.
        flow.collect()
    }
}
