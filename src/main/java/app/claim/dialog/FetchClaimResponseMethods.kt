package app.claim.dialog

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.claim.response_method.ResponseMethodViewModel

// Method of obtaining available response methods with mapping result to <ResponseMethodViewModel>.
suspend fun ResponseMethodViewModel.fetchClaimResponseMethods(selectedId: String) {
    // Because catch comes after onEach, a mapping failure also ends in the error state; the
    // function returns only once the flow completes.
    claimInteractor
        .getDictionary("ClaimFRe")
        // Perform mapping of results - from Pair(String, String) into specified model and assign it to viewModel.state.
        .onEach(MapResponseMethods(this, selectedId)::invoke)
        // In case of error - assign error state to viewModel.state.
        .catch { HandleResponseMethodsError(this@fetchClaimResponseMethods)(it) }
        // Start method executing.
        .collect()
}
