/*
 * Collects the view model's responseMethodsState inside viewLifecycleOwner's runWithLifecycle
 * block and shows each state in the bound views. An Error state is logged and shows the error
 * title. A Success state places the BottomPickerAdapter taken from componentManager on mainView
 * and submits the data to it. Both branches hide the progress animation, and any other state
 * changes nothing.
 */
package app.claim.dialog

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.model2.UiState
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.picker.BottomPickerAdapter
import lifecycle.runWithLifecycle
import pl.fenteto.module.network.repository.logException

suspend fun ResponseMethodFragment.observeViewModel() {
        val l1 = viewLifecycleOwner
        l1.runWithLifecycle {
        val m1 = viewModel
        val s1 = m1.responseMethodsState.asStateFlow()
        // Because catch comes after onEach, an exception thrown while updating the views is also
        // logged, and collection then ends. Without one, collect() does not return, since a
        // StateFlow never completes.
        s1.onEach { state ->
                if (state is UiState.Error) {
                    viewModel.logRepository.logException("getClaimResponseMethods", state.error.throwable)
                    binding!!.errorTitle.isVisible = true
                    binding!!.progressAnim.isGone = true
                } else if (state is UiState.Success) {
                    val data = state.data
                    binding!!.progressAnim.isGone = true
                    // The adapter is set on mainView again on every Success, before submitList, so
                    // mainView always shows the list that was just received.
                    binding!!.mainView.adapter = componentManager.value as BottomPickerAdapter
                    (componentManager.value as BottomPickerAdapter).submitList(data)
                }
            }
            .catch {
                val m2 = viewModel
                m2.logRepository.logException(
                    "getClaimResponseMethods",
                    it
                )
            }
            .collect()
    }
}
