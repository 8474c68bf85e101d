/*
 * Loads the signed-in client's applications into viewModel.applications as a UiState. Without a
 * clientAccountId it logs and sets an Error using error_dowloading_complaints. Otherwise it sets
 * Idle, runs GetApplicationsCoroutine inside a flow on the settingStore context, and writes
 * Success for every emitted list. Any exception from that flow is logged and stored as an Error
 * with the same message resource.
 */
package app.ui.common

import app.model2.ErrorName
import app.model2.UiState
import app.ui.common.GetApplicationsCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.application.my_applications.MyApplicationsViewModel

class GetComplaintsCoroutine(
    private val viewModel: MyApplicationsViewModel
) {

    suspend fun run() {
        val applicationRepository = viewModel.applicationRepository
        val id = applicationRepository.userManager.clientAccountId()
        if (id == null) {
            viewModel.getLogRepository().logMessage(
                message = "getComplaints(), clientAccountId is null",
                tag = viewModel.className
            )
            viewModel.applications.value = UiState.Error(
                ErrorName(
                    Throwable("getModels, clientAccountId is null"),
                    R.string.error_dowloading_complaints
                )
            )
            return
        }

        // While the request runs, observers see Idle, not a loading state.
        viewModel.applications.value = UiState.Idle

        val flow =
            flow {
                GetApplicationsCoroutine(
                    repository = applicationRepository,
                    id = id
                ).run(this)
            }.flowOn(applicationRepository.settingStore)

        // Each emission replaces the previous value, so the last list emitted wins.
        flow.onEach { models ->
            viewModel.applications.value = UiState.Success(models)
        }.catch { e ->
            viewModel.getLogRepository().logMessage(
                message = "claimRepository.getApplications() error",
                tag = viewModel.className
            )
            // catch also ends collection, so no Success follows this Error.
            viewModel.applications.value = UiState.Error(
                ErrorName(
                    throwable = e,
                    genericNameId = R.string.error_dowloading_complaints
                )
            )
        }.collect()


    }
}
